/*
 * Runs a screen-specific injection step once an activity's context becomes available. The kind
 * given at construction selects which activity type target is cast to. Kinds 4, 6, 7 and 10 guard
 * with the activity's own initialized flag, and the other kinds from 0 to 10 call injectIfNeeded.
 * Any kind outside 0 to 10 treats target as an AppCompatActivity and sets up its delegate. The
 * kind must match the target's real type.
 */
package app.state;

import app.account.AccountRepository;
import app.di.AppComponent;
import app.di.Injectors.LoginFlowInjector;
import app.di.Injectors.LoginInjector;
import app.di.Injectors.PrivacyInjector;
import app.di.Injectors.RealNameInjector;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.xiaomi.bsgamecenter.ui.animation.AnimationActivity;
import com.xiaomi.bsgamecenter.ui.detail.DetailActivity;
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;
import com.xiaomi.bsgamecenter.ui.login.LoginActivity;
import com.xiaomi.bsgamecenter.ui.login.LoginNoticeActivity;
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity;
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyNoticeActivity;
import com.xiaomi.bsgamecenter.ui.realname.RealNameNoticeActivity;
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity;

public final class ActivityInjector implements OnContextAvailableListener {
	/**
	 * Selects the branch in onContextAvailable; each value from 0 to 10 names one activity type.
	 */
	public final int kind;
	public final ComponentActivity target;

	public ActivityInjector(ComponentActivity target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// Each case casts target, so a mismatch between kind and the actual activity throws
		// ClassCastException on the first context callback.
		switch (kind) {
			case 0:
				((BatteryActivity) target).injectIfNeeded();
				return;
			case 1:
				((AnimationActivity) target).injectIfNeeded();
				return;
			case 2:
				((DetailActivity) target).injectIfNeeded();
				return;
			case 3:
				((LibraryActivity) target).injectIfNeeded();
				return;
			case 4:
				LoginActivity loginActivity = (LoginActivity) target;
				// The flag makes repeated callbacks a no-op. The provided injector is only cast
				// and has getClass called on it, so nothing is assigned.
				if (!loginActivity.initialized) {
					loginActivity.initialized = true;
					((LoginInjector) loginActivity.provide()).getClass();
					return;
				}
				return;
			case 5:
				((LoginNoticeActivity) target).injectIfNeeded();
				return;
            case 6:
                SystemLoginHostActivity systemLoginHostActivity = (SystemLoginHostActivity) target;
                if (!systemLoginHostActivity.initialized) {
                    systemLoginHostActivity.initialized = true;
                    // Takes the account repository from the application component's provider, so
                    // the object returned by provide must be an AppComponent.
                    systemLoginHostActivity.accountRepository = (AccountRepository) ((AppComponent) (LoginFlowInjector) systemLoginHostActivity.provide()).app.accountRepositoryProvider.get();
                    return;
                } else {
                    return;
                }
            case 7:
                PrivacyActivity privacyActivity = (PrivacyActivity) target;
                if (!privacyActivity.initialized) {
                    privacyActivity.initialized = true;
                    ((PrivacyInjector) privacyActivity.provide()).getClass();
                    return;
                }
                return;
            case 8:
                ((PrivacyNoticeActivity) target).injectIfNeeded();
                return;
            case 9:
                ((RealNameNoticeActivity) target).injectIfNeeded();
                return;
            case 10:
                RealNameRegisterActivity realNameRegisterActivity = (RealNameRegisterActivity) target;
                if (!realNameRegisterActivity.initialized) {
                    realNameRegisterActivity.initialized = true;
                    ((RealNameInjector) realNameRegisterActivity.provide()).getClass();
                    return;
                }
                return;
            default:
				AppCompatActivity hostActivity = (AppCompatActivity) target;
                AppCompatDelegate delegate = hostActivity.getDelegate();
                // Installs the view factory, then calls the delegate's onCreate with the state
                // saved under androidx:appcompat. Consuming that state removes it from the
                // registry, so a second read returns null.
                delegate.installViewFactory();
                delegate.onCreate(hostActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
		}
	}
}
