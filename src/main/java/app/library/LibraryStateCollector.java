package app.library;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsHolder;
import analytics.PageTrackPoint;
import binding.LibraryBinding;
import app.daemon.EventBus;
import callback.AdapterCallback;
import common.GameDiffCallback;
import launch.GameLaunchEvent;
import app.game.Game;
import app.game.GameType;
import app.widget.stack.LoopType;
import app.widget.stack.LoopedData;
import app.widget.stack.LoopedPagerAdapter;
import util.LifecycleHelpers;
import viewmodel.LibraryViewModel;

import com.xiaomi.bsgamecenter.ui.zenvario.ZenvaRioNoticeActivity;
import com.xiaomi.bsgamecenter.ui.detail.DetailActivity;
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;
import com.xiaomi.bsgamecenter.ui.login.LoginNoticeActivity;
import com.xiaomi.bsgamecenter.ui.realname.RealNameNoticeActivity;
import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;
import com.xiaomi.onetrack.OneTrack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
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
 * One collector per observed flow; stage selects which handler applies to each emitted value. Each
 * branch returns Unit, or the suspension marker when a call it awaits has suspended.
 */
public final class LibraryStateCollector implements FlowCollector {
    public final int stage;
    public final LibraryActivity activity;

    public LibraryStateCollector(LibraryActivity libraryActivity, int i) {
        stage = i;
        activity = libraryActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        float f = 1f;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        switch (stage) {
            case 0: {
                // Every value other than the start signal is ignored; only the start signal makes
                // the view model initialize.
                if (!Intrinsics.areEqual(value, StartSignal.INSTANCE)) {
                    return unit;
                }
                LibraryViewModel viewModel = activity.getViewModel();
                Initialize initialize = new Initialize(false);
                Object result = viewModel.stateFlow.dispatch(continuation, initialize);
                // The suspension marker is passed through so the coroutine resumes once the
                // dispatch completes.
                return result == suspended ? result : unit;
            }
            case 1: {
                boolean interactive = (Boolean) value;
                activity.interactive = interactive;
                LibraryBinding binding = activity.binding;
                ((LinearLayout) binding.emptyLayout).setVisibility(!interactive ? View.VISIBLE : View.GONE);
                // Without interaction the empty layout is shown over a plain color background.
                // With interaction it gets the drawable background and a page-view event is
                // recorded.
                if (!interactive) {
                    LibraryBinding binding2 = activity.binding;
                    int color = activity.getColor(2131099681);
                    ((FrameLayout) binding2.rootLayout).setBackgroundColor(color);
                } else {
                    LibraryBinding binding2 = activity.binding;
                    ((FrameLayout) binding2.rootLayout).setBackgroundResource(2131230893);
                    PageTrackPoint pageTrackPoint = com.bumptech.glide.c_2.C(activity);
                    if (pageTrackPoint != null) {
                        Map map = pageTrackPoint.toMap();
                        OneTrack tracker = AnalyticsHolder.tracker;
                        // The tracker may not be set up yet; the event is then only logged.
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
                LoopedPagerAdapter adapter = activity.adapter;
                ArrayList dataItems = adapter.dataItems;
                dataItems.clear();
                dataItems.addAll(list);
                // Real items surrounded by three wrapped fake items on each side for looping
                ArrayList newItems = new ArrayList<>();
                if (!list.isEmpty()) {
                    for (int offset = -3; offset < 4; offset++) {
                        if (offset < 0) {
                            // Java's % keeps the sign of the left side, so a negative result is
                            // moved back into range. Example: size 2, offset -3 gives -1 % 2 = -1,
                            // then 1.
                            int index = offset % dataItems.size();
                            if (index < 0) {
                                index += dataItems.size();
                            }
                            newItems.add(new LoopedData(dataItems.get(index), LoopType.HEAD_FAKE));
                        } else if (offset == 0) {
                            ArrayList realItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataItems, 10));
                            for (Object item : dataItems) {
                                realItems.add(new LoopedData(item, LoopType.REAL));
                            }
                            newItems.addAll(realItems);
                        } else {
                            // Tail fakes start again from the first item: offsets 1, 2, 3 map to
                            // indices 0, 1, 2 modulo the size.
                            int index = (offset - 1) % dataItems.size();
                            if (index < 0) {
                                index += dataItems.size();
                            }
                            newItems.add(new LoopedData(dataItems.get(index), LoopType.TAIL_FAKE));
                        }
                    }
                }
                // The old items are copied because displayItems is cleared and refilled before the
                // updates are dispatched; the diff callback compares against this copy.
                ArrayList oldItems = new ArrayList<>();
                ArrayList displayItems = adapter.displayItems;
                oldItems.addAll(displayItems);
                GameDiffCallback itemCallback = new GameDiffCallback(adapter, oldItems, newItems, 16, false);
                int oldSize = oldItems.size();
                int newSize = newItems.size();
                // Myers diff between the old and the new display items
                ArrayList diagonals = new ArrayList<>();
                ArrayList stack = new ArrayList<>();
                androidx.recyclerview.widget.o_2 initialRange = new androidx.recyclerview.widget.o_2();
                initialRange.a = 0;
                initialRange.b = oldSize;
                initialRange.c = 0;
                initialRange.d = newSize;
                stack.add(initialRange);
                // The arrays hold one slot per diagonal k in both directions around mid, with an
                // odd length so mid is an exact center; the search reads k-1 and k+1 at every
                // step. Example: 9 old and 7 new items give (17/2)*2+1 = 17 slots and mid 8.
                int max = (oldSize + newSize + 1) / 2 * 2 + 1;
                int[] forward = new int[max];
                int mid = max / 2;
                int[] backward = new int[max];
                ArrayList rangePool = new ArrayList<>();
                while (!stack.isEmpty()) {
                    androidx.recyclerview.widget.o_2 range = (androidx.recyclerview.widget.o_2) stack.remove(stack.size()
                            - 1);
                    androidx.recyclerview.widget.p_2 snake;
                    findSnake: {
                        // A range with no old or no new items has nothing to match, so it yields
                        // no snake and is returned to the pool below.
                        if (range.b() >= 1 && range.a() >= 1) {
                            int newRangeSize = range.b();
                            // Half the combined size, rounded up, bounds how far the two searches
                            // can go before they must meet. Example: 4 and 3 items give 4 steps;
                            // if they never overlap the range gets no snake.
                            int maxStep = (range.a() + newRangeSize + 1) / 2;
                            int startOld = range.a;
                            int center = 1 + mid;
                            forward[center] = startOld;
                            backward[center] = range.b;
                            for (int step = 0; step < maxStep; step++) {
                                // Overlap is checked in the forward pass only when the size
                                // difference is odd, and in the backward pass only when it is
                                // even, so each meeting point is detected exactly once.
                                boolean checkInForward = Math.abs(range.b() - range.a()) % 2 == 1;
                                int forwardDelta = range.b() - range.a();
                                int start = -step;
                                int k = start;
                                while (true) {
                                    if (k > step) {
                                        snake = null;
                                        break;
                                    }
                                    int startX;
                                    int x;
                                    if (k != start && (k == step || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                        startX = forward[k - 1 + mid];
                                        x = startX + 1;
                                    } else {
                                        startX = forward[k + 1 + mid];
                                        x = startX;
                                    }
                                    int newStart = range.c;
                                    int y = x - range.a + newStart - k;
                                    // When the step moved straight down, the snake starts one row
                                    // above the landing point so the inserted item stays outside
                                    // the matched run.
                                    int startY = step != 0 && x == startX ? y - 1 : y;
                                    for (; x < range.b && y < range.d && itemCallback.areItemsTheSame(x, y); x++, y++) {}
                                    forward[k + mid] = x;
                                    if (checkInForward) {
                                        int backwardK = forwardDelta - k;
                                        if (backwardK >= start + 1 && backwardK <= step - 1 && backward[backwardK + mid] <= x) {
                                            snake = new androidx.recyclerview.widget.p_2();
                                            snake.a = startX;
                                            snake.b = startY;
                                            snake.c = x;
                                            snake.d = y;
                                            snake.e = false;
                                            break;
                                        }
                                    }
                                    k += 2;
                                }
                                if (snake != null) {
                                    break findSnake;
                                }
                                boolean checkInBackward = (range.b() - range.a()) % 2 == 0;
                                int backwardDelta = range.b() - range.a();
                                int backK = start;
                                while (true) {
                                    if (backK > step) {
                                        snake = null;
                                        break;
                                    }
                                    int startX;
                                    int x;
                                    if (backK != start && (backK == step || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                        startX = backward[backK - 1 + mid];
                                        x = startX - 1;
                                    } else {
                                        startX = backward[backK + 1 + mid];
                                        x = startX;
                                    }
                                    int y = range.d - (range.b - x - backK);
                                    int startY = step != 0 && x == startX ? y + 1 : y;
                                    for (; x > range.a && y > range.c && itemCallback.areItemsTheSame(x - 1, y - 1); x--, y--) {}
                                    backward[backK + mid] = x;
                                    if (checkInBackward) {
                                        int forwardK = backwardDelta - backK;
                                        if (forwardK >= start && forwardK <= step && forward[forwardK + mid] >= x) {
                                            snake = new androidx.recyclerview.widget.p_2();
                                            snake.a = x;
                                            snake.b = y;
                                            snake.c = startX;
                                            snake.d = startY;
                                            snake.e = true;
                                            break;
                                        }
                                    }
                                    backK += 2;
                                }
                                if (snake != null) {
                                    break findSnake;
                                }
                            }
                        }
                        snake = null;
                    }
                    if (snake != null) {
                        if (snake.a() > 0) {
                            int endY = snake.d;
                            int startY = snake.b;
                            int yDiff = endY - startY;
                            int endX = snake.c;
                            int startX = snake.a;
                            int xDiff = endX - startX;
                            // A snake whose old and new spans differ includes the single insert or
                            // delete that led to it. That step is excluded from the diagonal: for
                            // a backward match it lies at the end, otherwise at the start, on
                            // whichever side grew.
                            diagonals.add(yDiff != xDiff
                                    ? snake.e ? new androidx.recyclerview.widget.l_2(startX, startY, snake.a())
                                    : yDiff > xDiff ? new androidx.recyclerview.widget.l_2(startX, startY + 1, snake.a())
                                    : new androidx.recyclerview.widget.l_2(startX + 1, startY, snake.a())
                                    : new androidx.recyclerview.widget.l_2(startX, startY, xDiff));
                        }
                        androidx.recyclerview.widget.o_2 left;
                        if (rangePool.isEmpty()) {
                            left = new androidx.recyclerview.widget.o_2();
                        } else {
                            left = (androidx.recyclerview.widget.o_2) rangePool.remove(rangePool.size() - 1);
                        }
                        // The part before the snake and the part after it are searched separately.
                        // The popped range is reused for the part after, and it is pushed last, so
                        // it is searched first.
                        left.a = range.a;
                        left.c = range.c;
                        left.b = snake.a;
                        left.d = snake.b;
                        stack.add(left);
                        range.b = range.b;
                        range.d = range.d;
                        range.a = snake.c;
                        range.c = snake.d;
                        stack.add(range);
                    } else {
                        // Ranges without a snake are kept for reuse as the next left part instead
                        // of allocating a new one.
                        rangePool.add(range);
                    }
                }
                // Snakes are found in no particular order, so the diagonals are sorted before the
                // updates are walked.
                Collections.sort(diagonals, androidx.recyclerview.widget.q.a);
                androidx.recyclerview.widget.m_2 diffResult = new androidx.recyclerview.widget.m_2(itemCallback, diagonals,
                        forward, backward);
                // The adapter already holds the new items when it is told of the changes.
                displayItems.clear();
                displayItems.addAll(newItems);
                // Dispatch the computed updates to the adapter in batches
                AdapterCallback updateCallback = new AdapterCallback(adapter, 11);
                androidx.recyclerview.widget.c_2 batching = new androidx.recyclerview.widget.c_2(updateCallback);
                ArrayDeque postponed = new ArrayDeque<>();
                // Diagonals are walked from last to first so removals and inserts are applied from
                // the end of the list; positions in front of the current point stay valid.
                int diagonalIndex = diagonals.size() - 1;
                int currentListSize = diffResult.d;
                int posNew = diffResult.e;
                int posOld = currentListSize;
                while (diagonalIndex >= 0) {
                    androidx.recyclerview.widget.l_2 diagonal = (androidx.recyclerview.widget.l_2) diagonals.get(diagonalIndex);
                    int diagonalX = diagonal.a;
                    int diagonalSize = diagonal.c;
                    int endX = diagonalX + diagonalSize;
                    int diagonalY = diagonal.b;
                    int endY = diagonalY + diagonalSize;
                    int[] oldFlags;
                    GameDiffCallback payloadCallback;
                    while (true) {
                        oldFlags = diffResult.a;
                        payloadCallback = diffResult.c;
                        if (posOld <= endX) {
                            break;
                        }
                        posOld--;
                        int flag = oldFlags[posOld];
                        // A flag with either bit of 0xc set is handled as a move, and its bits
                        // above the low four give the item's position in the other list.
                        if ((flag & 0xc) != 0) {
                            int newPosition = flag >> 4;
                            androidx.recyclerview.widget.n_2 update = androidx.recyclerview.widget.m_2.a(postponed, newPosition,
                                    false);
                            if (update != null) {
                                // Queued moves store their distance from the end of the list,
                                // which later inserts and removals at lower positions do not
                                // change. Example: list size 9 and position 5 store 3; after one
                                // insert the size is 10 and 10 - 3 - 1 gives 6.
                                int updatedPosition = currentListSize - update.b - 1;
                                batching.c(posOld, updatedPosition);
                                if ((flag & 4) != 0) {
                                    batching.b(updatedPosition, 1, payloadCallback.getChangePayload(posOld, newPosition));
                                }
                            } else {
                                // The matching insert has not been seen yet, so the move is queued
                                // until the walk over the new list reaches it.
                                postponed.add(new androidx.recyclerview.widget.n_2(posOld, true, currentListSize - posOld - 1));
                            }
                        } else {
                            int lastPosition;
                            // Removals walking downward are merged into the pending removal while
                            // they touch its start; anything else flushes it and starts a new
                            // removal of one item.
                            if (batching.b == 2 && (lastPosition = batching.c) >= posOld && lastPosition <= posOld + 1) {
                                batching.d++;
                                batching.c = posOld;
                            } else {
                                batching.a();
                                batching.c = posOld;
                                batching.d = 1;
                                batching.b = 2;
                            }
                            currentListSize--;
                        }
                    }
                    while (posNew > endY) {
                        posNew--;
                        int flag = diffResult.b[posNew];
                        if ((flag & 0xc) != 0) {
                            int oldPosition = flag >> 4;
                            androidx.recyclerview.widget.n_2 update = androidx.recyclerview.widget.m_2.a(postponed, oldPosition,
                                    true);
                            if (update == null) {
                                // The matching removal comes later in the walk, so this insert is
                                // queued with its distance from the current point.
                                postponed.add(new androidx.recyclerview.widget.n_2(posNew, false, currentListSize - posOld));
                            } else {
                                batching.c(currentListSize - update.b - 1, posOld);
                                if ((flag & 4) != 0) {
                                    batching.b(posOld, 1, payloadCallback.getChangePayload(oldPosition, posNew));
                                }
                            }
                        } else {
                            mergeInsert: {
                                if (batching.b == 1) {
                                    int lastPosition = batching.c;
                                    // An insert joins the pending insert only if it falls inside
                                    // or right after that range; otherwise the pending operation
                                    // is flushed first.
                                    if (posOld >= lastPosition) {
                                        int lastCount = batching.d;
                                        if (posOld <= lastPosition + lastCount) {
                                            batching.d = lastCount + 1;
                                            batching.c = Math.min(posOld, lastPosition);
                                            break mergeInsert;
                                        }
                                    }
                                }
                                batching.a();
                                batching.c = posOld;
                                batching.d = 1;
                                batching.b = 1;
                            }
                            currentListSize++;
                        }
                    }
                    posOld = diagonal.a;
                    int oldIndex = posOld;
                    int newIndex = diagonalY;
                    for (int i = 0; i < diagonalSize; i++) {
                        // Items on a diagonal are matched in place; only those flagged exactly 2
                        // in the low four bits get a change notification with a payload.
                        if ((oldFlags[oldIndex] & 0xf) == 2) {
                            batching.b(oldIndex, 1, payloadCallback.getChangePayload(oldIndex, newIndex));
                        }
                        oldIndex++;
                        newIndex++;
                    }
                    diagonalIndex--;
                    // The gap before the next diagonal ends where this diagonal starts in the new
                    // list.
                    posNew = diagonalY;
                }
                // Flushes the last pending insert, removal or change, which is held back in case
                // it could still be merged.
                batching.a();
                // A page is selected only when there are items, and the view model is told the
                // same page, so both agree after the list changes.
                int currentPage = activity.getViewModel().currentPage;
                if (!list.isEmpty()) {
                    LibraryBinding binding = activity.binding;
                    ((LoopedStackViewPager) binding.pager).selectPageWrapped(currentPage);
                    LibraryViewModel viewModel = activity.getViewModel();
                    SelectPage selectPage = new SelectPage(currentPage);
                    LifecycleHelpers.sendInScope(activity, viewModel.stateFlow, selectPage);
                }
                return unit;
            }
            case 3: {
                GameState state = (GameState) value;
                Pair pair;
                // Paused and the ready or update states each have their own label at full opacity.
                // Pending, downloading and installing share the fallback label but are dimmed to
                // 0.6, which no other state is.
                if (state instanceof Paused) {
                    String label = activity.getString(2131886357);
                    pair = new Pair(label, Float.valueOf(1.0F));
                } else if (!Intrinsics.areEqual(state, ReadyState.INSTANCE) && !(state instanceof UpdateAvailable)) {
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
                String label = (String) pair.getFirst();
                float alpha = ((Number) pair.getSecond()).floatValue();
                LibraryBinding binding = activity.binding;
                ((TextView) binding.actionText).setText(label);
                LibraryBinding binding2 = activity.binding;
                ((TextView) binding2.actionText).setAlpha(alpha);
                return unit;
            }
            case 4: {
                boolean disabled = (Boolean) value;
                // This handler, the previous one and the next one all write activity.interactive,
                // so whichever flow emits last decides it.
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
                // INVISIBLE keeps the badge's space in the layout, so other views do not move when
                // the type changes.
                badge.setVisibility(type != GameType.STOCK_GAME ? View.INVISIBLE : View.VISIBLE);
                return unit;
            }
            default: {
                LibraryEvent event = (LibraryEvent) value;
                Object result;
                if (Intrinsics.areEqual(event, PopupMenuHost.INSTANCE)) {
                    // Menu, notice, picker and cancel-dialog events wait until the activity is
                    // resumed; each uses its own action code, 0 to 3.
                    result = LifecycleHelpers.awaitResumed(continuation, new ActivityAction(activity, 0), activity);
                    if (result != suspended) {
                        return unit;
                    }
                } else if (Intrinsics.areEqual(event, ShowSettingsNotice.INSTANCE)) {
                    result = LifecycleHelpers.awaitResumed(continuation, new ActivityAction(activity, 1), activity);
                    if (result != suspended) {
                        return unit;
                    }
                } else if (Intrinsics.areEqual(event, ShowCategoryPicker.INSTANCE)) {
                    result = LifecycleHelpers.awaitResumed(continuation, new ActivityAction(activity, 2), activity);
                    if (result != suspended) {
                        return unit;
                    }
                } else {
                    if (!Intrinsics.areEqual(event, ShowCancelDialog.INSTANCE)) {
                        if (event instanceof LaunchGameRequest) {
                            LaunchGameRequest request = (LaunchGameRequest) event;
                            Intent intent = request.intent;
                            Game game = request.game;
                            Long playTimeLeftMillis = request.playTimeLeftMillis;
                            // The launch event is posted only after the activity starts. A missing
                            // target is logged and skipped; any other exception from startActivity
                            // propagates.
                            try {
                                activity.startActivity(intent);
                                EventBus.post(activity, new GameLaunchEvent(game, playTimeLeftMillis));
                                return unit;
                            } catch (ActivityNotFoundException e) {
                                Log.e("LibraryActivity", "Failed to launch game", e);
                                return unit;
                            }
                        }
                        if (event instanceof OpenDetail) {
                            Game game = ((OpenDetail) event).game;
                            // Detail pages open only for stock games; other types are ignored.
                            if (game.type != GameType.STOCK_GAME) {
                                return unit;
                            }
                            Intent intent = new Intent(activity, DetailActivity.class);
                            intent.putExtra("game", game);
                            activity.startActivity(intent);
                            return unit;
                        }
                        if (Intrinsics.areEqual(event, ShowLoginNotice.INSTANCE)) {
                            ActivityResultLauncher loginNoticeLauncher = activity.loginNoticeLauncher;
                            Intent intent = new Intent(activity, LoginNoticeActivity.class);
                            // All login notices go through the same launcher and differ by style:
                            // 0 login, 1 verify, 2 retry, 3 or 4 account notice.
                            intent.putExtra("style", 0);
                            intent.putExtra("show_guide", false);
                            loginNoticeLauncher.launch(intent);
                            return unit;
                        }
                        if (event instanceof ShowVerifyNotice) {
                            Intent verifyIntent = ((ShowVerifyNotice) event).verifyIntent;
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
                        if (event instanceof ShowAccountNotice) {
                            boolean useAlternateStyle = ((ShowAccountNotice) event).useAlternateStyle;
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
                        // Started without a result launcher, so its outcome is not reported back
                        // to the activity.
                        if (event instanceof ShowZenvaRioNotice) {
                            int type = ((ShowZenvaRioNotice) event).type;
                            Intent intent = new Intent(activity, ZenvaRioNoticeActivity.class);
                            intent.putExtra("type", type);
                            activity.startActivity(intent);
                            return unit;
                        }
                        if (!(event instanceof ShowGameUpdate)) {
                            // Every event type is handled above; any other type ends here.
                            throw new NoWhenBranchMatchedException();
                        }
                        Pair[] arguments = new Pair[2];
                        ShowGameUpdate update = (ShowGameUpdate) event;
                        String changelog = update.changelog;
                        GameUpdateDialog dialog = new GameUpdateDialog();
                        arguments[0] = new Pair("changelog", changelog);
                        Boolean isForced = update.isForced;
                        arguments[1] = new Pair("is_forced", isForced);
                        dialog.setArguments(com.bumptech.glide.c_2.f(arguments));
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        dialog.showDialog(supportFragmentManager, "GameUpdateDialog");
                        return unit;
                    }
                    result = LifecycleHelpers.awaitResumed(continuation, new ActivityAction(activity, 3), activity);
                    if (result != suspended) {
                        return unit;
                    }
                }
                return result;
            }
        }
    }
}
