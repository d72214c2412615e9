/*
 * Produces several lazily computed values behind one Function0, with kind selecting the branch of
 * invoke. Some branches build an object: an AppStateManager, a battery-level state flow, an OAID
 * read by reflection, a device description string, a fixed game list, or a parcelable read from an
 * activity's intent. The other branches change state on target and return Unit. Each invoke runs
 * its branch again, so anything built is new per call unless the caller keeps it. target is cast
 * inside the branch, so a target of the wrong type fails with ClassCastException only when invoke
 * runs.
 */
package app.di;

import app.util.CommonHelper;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.collections.CollectionsKt;

import com.xiaomi.bsgamecenter.BSGameCenterApp;
import com.xiaomi.bsgamecenter.ui.animation.AnimationActivity;
import com.xiaomi.bsgamecenter.ui.detail.DetailActivity;
import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;
import com.xiaomi.bsgamecenter.ui.login.LoginActivity;
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity;
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.daemon.AppStateManager;
import app.daemon.DeviceInfo;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;

import app.game.Company;
import app.game.Game;
import app.game.GameType;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountRepository;
import app.account.BatteryLevelObserverLambda;
import app.account.BatteryMonitor;
import app.account.GameRepository;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import app.startup.PrivacyGate;

import app.state.BatteryActivity;

import kotlin.text.StringsKt;

import app.utils.DeviceUtils;

/**
 * One Function0 class for several lazily built values. kind picks what invoke returns, and target
 * must have the type that branch casts to.
 */
public final class AppProviderFactory implements Function0 {

    /**
     * Branch selector. Values 0 to 11 have their own case, and any other value falls to the
     * default.
     */
    public final int kind;
    /**
     * The object the selected branch works on. Its required type depends on kind: the application,
     * an activity, a context, DeviceInfo or GameRepository.
     */
    public final Object target;

    public AppProviderFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Stays null when the reflective OAID lookup in case 2 fails.
        String oaid = null;
        // Returned by the branches that only change state.
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int defaultMode = BSGameCenterApp.DEFAULT_MODE;
                // Case 0: the target is the application. Its application context serves both the
                // entry-point lookup and the new manager.
                Context applicationContext = ((BSGameCenterApp) target).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // Gets the app-wide ProviderHolder from the application context, so the manager
                // receives objects from the same providers as the rest of the graph.
                ProviderHolder appEntryPoint = (ProviderHolder) DeviceUtils.getGlideForApplication(applicationContext, ProviderHolder.class);
                ProviderHolder providerHolder = (ProviderHolder) appEntryPoint;
                // Each of the three providers is asked once, and the results are passed in
                // battery, game, account order.
                return new AppStateManager(applicationContext, (BatteryMonitor) providerHolder.batteryMonitorProvider.get(),
                        (GameRepository) providerHolder.gameRepositoryProvider.get(),
                        (AccountRepository) providerHolder.accountRepositoryProvider.get());
            case 1:
                // Case 1: the target is a BatteryActivity whose caseStateRepository must already
                // be injected.
                BatteryActivity batteryActivity = (BatteryActivity) target;
                BatteryMonitor caseRepository = batteryActivity.caseStateRepository;
                // Fails if caseStateRepository has not been injected yet. The trailing throw keeps the
                // branch from falling through.
                if (caseRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("caseStateRepository");
                    throw null;
                }
                // The observer's run drives the callback flow's producer scope. flowOn moves that
                // upstream work to the repository's dispatcher.
                BatteryLevelObserverLambda observer = new BatteryLevelObserverLambda(caseRepository);
                Flow mergedFlow = FlowKt.flowOn(FlowKt.callbackFlow((scope, cont) -> observer.run((ProducerScope) scope, (Continuation) cont)), caseRepository.dispatcher);
                // Shared in the activity's lifecycle scope, started at once; callers get a state
                // that starts at null until the upstream emits.
                return FlowKt.stateIn(mergedFlow, LifecycleOwnerKt.getLifecycleScope(batteryActivity), SharingStarted.Companion.getEagerly(), null);
            case 2:
                // Case 2: the target is a Context, passed as the single argument of getOAID.
                Object[] args = {(Context) target};
                try {
                    // The class is looked up by name at run time. Where it does not exist, the
                    // lookup throws, the error is logged and null is returned.
                    Class<?> cls = Class.forName("com.android.id.impl.IdProviderImpl");
                    // A null parameter-type list asks for the no-argument constructor.
                    Object instance = cls.getConstructor(null).newInstance(null);
                    Method method = cls.getMethod("getOAID", Context.class);
                    // A non-String result throws ClassCastException, which the same catch logs.
                    oaid = (String) method.invoke(instance, args);
                } catch (Exception exception) {
                    Log.e("DeviceInfo", "Failed to get OAID", exception);
                }
                return oaid;
            case 3:
                // Case 3: builds one line from five system properties, in manufacturer, market
                // name, build display id, SDK level, device order.
                DeviceInfo deviceInfo = (DeviceInfo) target;
                deviceInfo.getClass();
                // Every '|' inside a value becomes a space, so the joined line always splits back
                // into exactly five fields. For example, values m, a|b, d, 33, x give "m|a
                // b|d|33|x".
                String manufacturer = StringsKt.replace(DeviceInfo.Companion.getSystemProperty("ro.product.manufacturer"), "|", " ", false);
                String marketName = StringsKt.replace(DeviceInfo.Companion.getSystemProperty("ro.product.marketname"), "|", " ", false);
                String displayId = StringsKt.replace(DeviceInfo.Companion.getSystemProperty("ro.build.display.id"), "|", " ", false);
                String sdkVersion = StringsKt.replace(DeviceInfo.Companion.getSystemProperty("ro.build.version.sdk"), "|", " ", false);
                String device = StringsKt.replace(DeviceInfo.Companion.getSystemProperty("ro.product.device"), "|", " ", false);
                StringBuilder sb = new StringBuilder();
                sb.append(manufacturer);
                sb.append("|");
                sb.append(marketName);
                sb.append("|");
                sb.append(displayId);
                sb.append("|");
                sb.append(sdkVersion);
                sb.append("|");
                sb.append(device);
                return sb.toString();
            case 4:
                // Case 4: returns a fixed list of seven games. The first six are STOCK_GAME
                // entries whose Company comes from one of three lazy values of the repository. The
                // last is a SIDE_LOAD_GAME with an empty id, no company and 0 where the others
                // have 12.
                GameRepository gameRepository = (GameRepository) target;
                // listOf gives a read-only list, and each invoke creates new Game objects. Reading
                // a lazy value runs its initializer on first access, so this branch may trigger
                // those initializers.
                return CollectionsKt.listOf(new Game[]{
                    new Game(2131886300, "YOUR_APP_ID_1", 2131230917, 2131100187, "com.sukhatavi.angrybirds2.gba", "c85dc072a22c042642ab03019b8e70e9c5e22e5aff5f7dbedd5be5dd60f26823", (Company) gameRepository.serviceLazy.getValue(), 12, "", 0L, -1L, "", GameType.STOCK_GAME),
                    new Game(2131886337, "YOUR_APP_ID_2", 2131230922, 2131100190, "com.soulcompany.shooter", "11255d809030e7c4209350edbdb65bfbebd111e6dbe18acb07a258c869d26128", (Company) gameRepository.settingsLazy.getValue(), 12, "", 0L, -1L, "", GameType.STOCK_GAME),
                    new Game(2131886317, "YOUR_APP_ID_3", 2131230920, 2131100188, "com.soulcompany.parkour", "11255d809030e7c4209350edbdb65bfbebd111e6dbe18acb07a258c869d26128", (Company) gameRepository.settingsLazy.getValue(), 12, "", 0L, -1L, "", GameType.STOCK_GAME),
                    new Game(2131886338, "YOUR_APP_ID_4", 2131230923, 2131100191, "com.soulcompany.snaker", "11255d809030e7c4209350edbdb65bfbebd111e6dbe18acb07a258c869d26128", (Company) gameRepository.settingsLazy.getValue(), 12, "", 0L, -1L, "", GameType.STOCK_GAME),
                    new Game(2131886299, "YOUR_APP_ID_5", 2131230916, 2131100186, "com.sukhavati.mergeplant.gba", "e9027e564bf259649c6d0096924aa345db7c3014537a34d2782799ca286317b8", (Company) gameRepository.versionLazy.getValue(), 12, "", 0L, -1L, "", GameType.STOCK_GAME),
                    new Game(2131886339, "YOUR_APP_ID_6", 2131230924, 2131100192, "com.sukhavati.sokoban.gba", "97fbcadca35d9a79265c90d99c70d82fa1f83538bcf36c4b83863dd7d363c78d", (Company) gameRepository.versionLazy.getValue(), 12, "", 0L, -1L, "", GameType.STOCK_GAME),
                    new Game(2131886336, "", 2131230921, 2131100189, "com.retroarch", "d7a5eab30902c9b2775af6fb4eac2d294a64634fb47dd1382bc3ac5bf669982e", (Company) null, 0, "", 0L, -1L, "", GameType.SIDE_LOAD_GAME)}
                );
            case 5:
                int animationInitialValue = AnimationActivity.zeroValue;
                // Case 5: starts the PrivacyGate coroutine in the activity's lifecycle scope and
                // returns at once. That scope cancels the coroutine when the activity's lifecycle
                // is destroyed.
                AnimationActivity animationActivity = (AnimationActivity) target;
                animationActivity.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(animationActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyGate(animationActivity));
                return unit;
            case 6:
                int detailInitialValue = DetailActivity.$stable;
                // Case 6: reads the Game passed to DetailActivity under the intent extra key
                // "game".
                return (Game) DeviceUtils.getParcelableExtraCompat(((DetailActivity) target).getIntent(), "game", Game.class);
            case 7:
                // Case 7: the target may be any ViewModelStoreOwner. The branch returns that
                // owner's saved-state-handles view model.
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) target);
            case 8:
                int privacyInitialValue = GamePrivacyActivity.$stable;
                // Case 8: follows the same pattern as case 6, reading the Company passed to
                // GamePrivacyActivity under the key "company".
                return (Company) DeviceUtils.getParcelableExtraCompat(((GamePrivacyActivity) target).getIntent(), "company", Company.class);
            // Cases 9 to 11 each reset one field of their activity and return Unit: the login
            // agreement flag, the privacy-shown flag and the real-name guide dialog.
            case 9:
                ((LoginActivity) target).needsAgreement = false;
                return unit;
            case 10:
                ((PrivacyActivity) target).shouldShowPrivacy = false;
                return unit;
            case 11:
                ((RealNameRegisterActivity) target).guideDialog = null;
                return unit;
            default:
                // For any kind not listed, target must be a SavedStateRegistryOwner. Its saved-state
                // registry is attached to its lifecycle.
                LifecycleOwner lifecycleOwner = (SavedStateRegistryOwner) target;
                SavedStateRegistryController.create((SavedStateRegistryOwner) lifecycleOwner).performAttach();
                return unit;
        }
    }
}
