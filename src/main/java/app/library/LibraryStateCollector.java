/*
 * Handles values collected from the library screen's flows and writes the outcome into the shared
 * LibraryActivity. The stage number fixed at construction picks which branch of emit runs for
 * every value. Stages 0 to 6 each react to one kind of value: a login completion, interactive
 * flags, the game list, the update state and the game type. Any other stage treats values as
 * one-shot events that open screens, dialogs or toasts. Most branches finish at once and return
 * Unit. Branches that send an intent or wait for the resumed state may instead return the
 * suspension marker.
 */
package app.library;

import java.util.ArrayDeque;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.WithLifecycleStateKt;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import analytics.AnalyticsHolder;
import analytics.PageTrackPoint;
import app.daemon.EventBusKt;
import app.flow.ImageLoader;
import app.login.flow.AllDone;
import app.service.GameLaunchEvent;
import common.GameDiffCallback;
import app.game.Game;
import app.game.GameType;
import app.widget.stack.LoopType;
import app.widget.stack.LoopedData;
import app.widget.stack.LoopedPagerAdapter;

import com.xiaomi.bsgamecenter.databinding.LibraryBinding;
import com.xiaomi.bsgamecenter.ui.zenvario.ZenvaRioNoticeActivity;
import com.xiaomi.bsgamecenter.ui.detail.DetailActivity;
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;
import com.xiaomi.bsgamecenter.ui.login.LoginNoticeActivity;
import com.xiaomi.bsgamecenter.ui.realname.RealNameNoticeActivity;
import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;
import com.xiaomi.onetrack.OneTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The stage never changes, so each flow needs its own collector built with the matching stage
 * number.
 */
public final class LibraryStateCollector implements FlowCollector {
    public final int stage;
    public final LibraryActivity activity;

    public LibraryStateCollector(LibraryActivity libraryActivity, int i) {
        stage = i;
        activity = libraryActivity;
    }

    /**
     * The caller receives Unit when handling finished at once. It receives COROUTINE_SUSPENDED
     * when send or withResumed suspended, and the coroutine machinery then resumes the collector
     * later.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Full opacity, used only by stage 4 when the action is enabled.
        float f = 1f;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        switch (stage) {
            case 0: {
                // Only the AllDone value starts initialization; any other value is ignored.
                if (!Intrinsics.areEqual(value, AllDone.INSTANCE)) {
                    return unit;
                }
                LibraryViewModel viewModel = activity.getViewModel();
                Initialize initialize = new Initialize(false);
                Object result = viewModel.intents.send(initialize, continuation);
                // send suspends while the intents channel cannot take the value yet, so the marker
                // is passed up instead of Unit.
                return result == suspended ? result : unit;
            }
            case 1: {
                // A null value would fail on unboxing here, unlike stage 5, which maps null to
                // false.
                boolean interactive = (Boolean) value;
                activity.interactive = interactive;
                LibraryBinding binding = activity.binding;
                ((LinearLayout) binding.emptyLayout).setVisibility(!interactive ? View.VISIBLE : View.GONE);
                if (!interactive) {
                    LibraryBinding binding2 = activity.binding;
                    int color = activity.getColor(2131099681);
                    ((FrameLayout) binding2.rootLayout).setBackgroundColor(color);
                } else {
                    LibraryBinding binding2 = activity.binding;
                    ((FrameLayout) binding2.rootLayout).setBackgroundResource(2131230893);
                    // A page view is recorded only on the switch to interactive and only when
                    // PageTrackPoint yields a point. It is still logged when no tracker is set.
                    PageTrackPoint pageTrackPoint = PageTrackPoint.of(activity);
                    if (pageTrackPoint != null) {
                        Map map = pageTrackPoint.toMap();
                        OneTrack tracker = AnalyticsHolder.tracker;
                        if (tracker != null) {
                            tracker.track("EVENT_PV", map);
                        }
                        Log.d("Analytics", "[EVENT_PV] " + map);
                    }
                }
                return unit;
            }
            case 2: {
                List list = (List) value;
                Log.d("LibraryActivity", "gameList = " + list);
                LoopedPagerAdapter adapter = activity.pagerAdapter;
                // The adapter's own list is refilled in place, so the adapter sees the new games
                // without being replaced.
                ArrayList dataItems = adapter.dataItems;
                dataItems.clear();
                dataItems.addAll(list);
                // Real items surrounded by three wrapped fake items on each side for looping
                ArrayList newItems = new ArrayList<>();
                // An empty list leaves newItems empty and also avoids the modulo by zero below.
                if (!list.isEmpty()) {
                    // Builds three head fakes, all real items, then three tail fakes. With 5
                    // items, offsets -3, -2 and -1 map to items 2, 3 and 4, and offsets 1 to 3 map
                    // to items 0, 1 and 2, giving 11 entries. With 2 items, the head fakes are 1,
                    // 0, 1 and the tail fakes are 0, 1, 0.
                    for (int offset = -3; offset < 4; offset++) {
                        if (offset < 0) {
                            // Java's % keeps the sign of the dividend, so a negative remainder is
                            // shifted back into range by adding the size.
                            int index = offset % dataItems.size();
                            if (index < 0) {
                                index += dataItems.size();
                            }
                            newItems.add(new LoopedData(dataItems.get(index), LoopType.HEAD_FAKE));
                        } else if (offset == 0) {
                            // The size-or-default call only presizes the list to the number of
                            // games.
                            ArrayList realItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataItems, 10));
                            for (Object item : dataItems) {
                                realItems.add(new LoopedData(item, LoopType.REAL));
                            }
                            newItems.addAll(realItems);
                        } else {
                            int index = (offset - 1) % dataItems.size();
                            if (index < 0) {
                                index += dataItems.size();
                            }
                            newItems.add(new LoopedData(dataItems.get(index), LoopType.TAIL_FAKE));
                        }
                    }
                }
                // A copy of the current display items is taken first, because the diff needs the
                // old list after displayItems is overwritten.
                ArrayList oldItems = new ArrayList<>();
                ArrayList displayItems = adapter.displayItems;
                oldItems.addAll(displayItems);
                GameDiffCallback itemCallback = new GameDiffCallback(oldItems, newItems);
                // Myers diff between the old and the new display items
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(itemCallback);
                // The backing list must hold the new items before updates are dispatched, so the
                // adapter reads the new data when notified.
                displayItems.clear();
                displayItems.addAll(newItems);
                // Dispatch the computed updates to the adapter in batches
                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                // The view model's current page is reselected only when there are games; an empty
                // list leaves the pager as it is.
                int currentPage = activity.getViewModel().currentPage;
                if (!list.isEmpty()) {
                    LibraryBinding binding = activity.binding;
                    ((LoopedStackViewPager) binding.pager).selectPageWrapped(currentPage);
                    LibraryViewModel viewModel = activity.getViewModel();
                    SelectGame selectPage = new SelectGame(currentPage);
                    // A SelectGame intent for that page is passed through ImageLoader.emit with
                    // the view model's intents, so the view model learns of the selection.
                    ImageLoader.emit(activity, viewModel.intents, selectPage);
                }
                return unit;
            }
            case 3: {
                // Maps the update state to a label and an opacity for the action text.
                UpdateState state = (UpdateState) value;
                Pair pair;
                // A paused state gets its own label at full opacity.
                if (state instanceof Paused) {
                    String label = activity.getString(2131886357);
                    pair = new Pair(label, Float.valueOf(1.0F));
                } else if (!Intrinsics.areEqual(state, ReadyState.READY) && !(state instanceof UpdateAvailable)) {
                    if (!(state instanceof Pending) && !(state instanceof Downloading)
                            && !Intrinsics.areEqual(state, Installing.INSTANCE)) {
                        String label = activity.getString(2131886355);
                        pair = new Pair(label, Float.valueOf(1.0F));
                    } else {
                        String label = activity.getString(2131886355);
                        pair = new Pair(label, Float.valueOf(0.6F));
                    }
                } else {
                    String label = activity.getString(2131886356);
                    pair = new Pair(label, Float.valueOf(1.0F));
                }
                // The chosen pair is unpacked and applied to the same action text view.
                String label = (String) pair.getFirst();
                float alpha = ((Number) pair.getSecond()).floatValue();
                LibraryBinding binding = activity.binding;
                ((TextView) binding.actionText).setText(label);
                LibraryBinding binding2 = activity.binding;
                ((TextView) binding2.actionText).setAlpha(alpha);
                return unit;
            }
            case 4: {
                // The flag is inverted into interactive, and the action layout is dimmed to 0.6
                // while disabled. A null value would fail on unboxing.
                boolean disabled = (Boolean) value;
                activity.interactive = !disabled;
                LibraryBinding binding = activity.binding;
                float alpha = disabled ? 0.6F : f;
                ((LinearLayout) binding.actionLayout).setAlpha(alpha);
                return unit;
            }
            case 5: {
                Boolean interactive = (Boolean) value;
                // A null value counts as not interactive.
                activity.interactive = interactive != null ? interactive.booleanValue() : false;
                return unit;
            }
            case 6: {
                GameType type = (GameType) value;
                Log.d("LibraryActivity", "initObservers: type = " + type);
                LibraryBinding binding = activity.binding;
                View badge = (TextView) binding.badge;
                // The badge shows only for STOCK_GAME. INVISIBLE hides it for other types while
                // keeping its layout space.
                badge.setVisibility(type != GameType.STOCK_GAME ? View.INVISIBLE : View.VISIBLE);
                return unit;
            }
            default: {
                // Each event type maps to exactly one action. An unmatched type ends in
                // NoWhenBranchMatchedException.
                LibraryEvent event = (LibraryEvent) value;
                Object result;
                if (Intrinsics.areEqual(event, PopupMenuHost.INSTANCE)) {
                    // withResumed runs the toast action once the activity is at least resumed. It
                    // returns the suspension marker while it waits.
                    result = WithLifecycleStateKt.withResumed(activity, new ShowToastAction(activity, 0), continuation);
                    if (result != suspended) {
                        return unit;
                    }
                } else if (Intrinsics.areEqual(event, ShowSettingsNotice.INSTANCE)) {
                    result = WithLifecycleStateKt.withResumed(activity, new ShowToastAction(activity, 1), continuation);
                    if (result != suspended) {
                        return unit;
                    }
                } else if (Intrinsics.areEqual(event, ShowCategoryPicker.INSTANCE)) {
                    result = WithLifecycleStateKt.withResumed(activity, new ShowToastAction(activity, 2), continuation);
                    if (result != suspended) {
                        return unit;
                    }
                } else {
                    // ShowCancelDialog skips this whole block and reaches the toast call after it.
                    if (!Intrinsics.areEqual(event, ShowCancelDialog.INSTANCE)) {
                        if (event instanceof LaunchGameRequest) {
                            LaunchGameRequest request = (LaunchGameRequest) event;
                            Intent intent = request.launchIntent;
                            Game game = request.game;
                            Long playTimeLeftMillis = request.playTimeLeft;
                            try {
                                // The launch event is posted only after startActivity succeeds. If
                                // no activity handles the intent, the error is logged and no event
                                // is posted.
                                activity.startActivity(intent);
                                EventBusKt.post(activity, new GameLaunchEvent(game, playTimeLeftMillis));
                                return unit;
                            } catch (ActivityNotFoundException e) {
                                Log.e("LibraryActivity", "Failed to launch game", e);
                                return unit;
                            }
                        }
                        if (event instanceof ShowDetail) {
                            Game game = ((ShowDetail) event).game;
                            // Detail pages open only for STOCK_GAME; events for other game types
                            // are dropped.
                            if (game.type != GameType.STOCK_GAME) {
                                return unit;
                            }
                            Intent intent = new Intent(activity, DetailActivity.class);
                            intent.putExtra("game", game);
                            activity.startActivity(intent);
                            return unit;
                        }
                        if (Intrinsics.areEqual(event, ShowLoginNotice.INSTANCE)) {
                            // Every LoginNoticeActivity launch goes through loginNoticeLauncher,
                            // so the activity gets the result. Each event passes its own style
                            // value.
                            ActivityResultLauncher loginNoticeLauncher = activity.loginNoticeLauncher;
                            Intent intent = new Intent(activity, LoginNoticeActivity.class);
                            intent.putExtra("style", 0);
                            intent.putExtra("show_guide", false);
                            loginNoticeLauncher.launch(intent);
                            return unit;
                        }
                        if (event instanceof VerifySystemAccount) {
                            // The event's login intent is forwarded as an extra for the notice
                            // screen to use.
                            Intent verifyIntent = ((VerifySystemAccount) event).loginIntent;
                            ActivityResultLauncher loginNoticeLauncher = activity.loginNoticeLauncher;
                            Intent intent = new Intent(activity, LoginNoticeActivity.class);
                            intent.putExtra("style", 1);
                            intent.putExtra("verify_intent", verifyIntent);
                            intent.putExtra("show_guide", false);
                            loginNoticeLauncher.launch(intent);
                            return unit;
                        }
                        if (Intrinsics.areEqual(event, ShowLoginRetry.INSTANCE)) {
                            ActivityResultLauncher loginNoticeLauncher = activity.loginNoticeLauncher;
                            Intent intent = new Intent(activity, LoginNoticeActivity.class);
                            intent.putExtra("style", 2);
                            intent.putExtra("show_guide", false);
                            loginNoticeLauncher.launch(intent);
                            return unit;
                        }
                        if (Intrinsics.areEqual(event, ShowRealNameNotice.INSTANCE)) {
                            ActivityResultLauncher realNameNoticeLauncher = activity.realNameNoticeLauncher;
                            Intent intent = new Intent(activity, RealNameNoticeActivity.class);
                            intent.putExtra("show_guide", false);
                            realNameNoticeLauncher.launch(intent);
                            return unit;
                        }
                        if (event instanceof ShowLoginFailure) {
                            // A network failure selects style 4, any other failure style 3. This
                            // launch sets no show_guide extra.
                            boolean useAlternateStyle = ((ShowLoginFailure) event).isNetworkFailure;
                            Intent intent;
                            if (useAlternateStyle) {
                                intent = new Intent(activity, LoginNoticeActivity.class);
                                intent.putExtra("style", 4);
                            } else {
                                intent = new Intent(activity, LoginNoticeActivity.class);
                                intent.putExtra("style", 3);
                            }
                            ActivityResultLauncher loginNoticeLauncher = activity.loginNoticeLauncher;
                            loginNoticeLauncher.launch(intent);
                            return unit;
                        }
                        if (event instanceof ShowZenvaRioNotice) {
                            int type = ((ShowZenvaRioNotice) event).type;
                            Intent intent = new Intent(activity, ZenvaRioNoticeActivity.class);
                            intent.putExtra("type", type);
                            activity.startActivity(intent);
                            return unit;
                        }
                        // Every event type not matched above, other than ShowGameUpdateDialog,
                        // throws here.
                        if (!(event instanceof ShowGameUpdateDialog)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The changelog text and the forced flag go into the dialog's argument
                        // bundle before it is shown under the "GameUpdateDialog" tag.
                        Pair[] arguments = new Pair[2];
                        ShowGameUpdateDialog update = (ShowGameUpdateDialog) event;
                        String changelog = update.changeLog;
                        ChangelogDialogFragment dialog = new ChangelogDialogFragment();
                        arguments[0] = new Pair("changelog", changelog);
                        Boolean isForced = update.isForced;
                        arguments[1] = new Pair("is_forced", isForced);
                        dialog.setArguments(BundleKt.bundleOf(arguments));
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        dialog.show(supportFragmentManager, "GameUpdateDialog");
                        return unit;
                    }
                    // Only ShowCancelDialog reaches this line.
                    result = WithLifecycleStateKt.withResumed(activity, new ShowToastAction(activity, 3), continuation);
                    if (result != suspended) {
                        return unit;
                    }
                }
                // Reached only when a withResumed call suspended, so the marker goes back to the
                // flow.
                return result;
            }
        }
    }
}
