package app.insets;

import typeface.TypefaceFactory;

import popup.PopupDialog;
import popup.ItemClickDispatcher;
import popup.ListPopup;

import service.ServiceController;

import connpool.IdlePool;
import connpool.PooledConnection;

import fonts.FetchedFont;

import anim.ViewReveal;

import app.actionsheet.ActionSheetDialog;
import app.actionsheet.DialogBuilder;

import app.common.MultiStateHolder;

import emoji.FontMetadataLoader;

import widgetbase.FontFetchHelper;

import checks.NullChecks;

import netutil.StreamUtils;

import callbacks.PendingCallback;

import sched.Debouncer;

import sheet.SettleTracker;

import drag.DragHelper;

import textfield.ClearIconHandler;
import textfield.DropdownIconHandler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleRegistry;

import app.library.GameViewHolder;

import com.bumptech.glide.d_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.xiaomi.bsgamecenter.service.BackgroundService;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;

import miuix.animation.ViewTarget;
import miuix.appcompat.app.p_2;
import miuix.appcompat.internal.app.widget.j;
import miuix.appcompat.widget.Spinner;
import miuix.miuixbasewidget.widget.FilterSortView2$TabView;
import miuix.popupwidget.internal.widget.ArrowPopupView;

import transition.DefaultTransition;
import transition.TransitionRunner;
import transition.ViewTransition;

/**
 * One Runnable for many posted actions: buildEmojiTypeface selects the case, and target must be
 * the type that case casts to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int buildEmojiTypeface;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.buildEmojiTypeface = i;
        this.target = obj;
    }

    /**
     * Fetches the emoji font and passes either the metadata or the failure to the loader callback;
     * cleanUp runs on both paths.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader state = (FontMetadataLoader) this.target;
        synchronized (state.lock) {
            // With no callback registered there is nothing to deliver, and cleanUp is not called.
            if (state.loaderCallback == null) {
                return;
            }
        }
        try {
            FetchedFont result = state.retrieveFontInfo();
            int resultCode = result.resultCode;
            if (resultCode == 2) {
                synchronized (state.lock) {
                }
            }
            // Any nonzero result, 2 included, ends in the failure path below.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MultiStateHolder metadataRepo;
            try {
                // Nested trace sections; each finally closes its own section, so they stay
                // balanced when something throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontFetchHelper fontHelper = state.fontHelper;
                Context context = state.context;
                fontHelper.getClass();
                Typeface typeface = TypefaceFactory.createFromFonts(context, new FetchedFont[]{result}, 0);
                MappedByteBuffer buffer = com.bumptech.glide.c_2.Q(state.context, result.uri);
                // Both the typeface and the mapped font file are needed to build the metadata.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new MultiStateHolder(typeface, d_2.v(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, since it may have changed after the early
            // check.
            synchronized (state.lock) {
                android.support.v4.media.session.a_2 callback = state.loaderCallback;
                if (callback != null) {
                    callback.v(metadataRepo);
                }
            }
            state.cleanUp();
        } catch (Throwable th2) {
            synchronized (state.lock) {
                android.support.v4.media.session.a_2 callback = state.loaderCallback;
                if (callback != null) {
                    callback.s(th2);
                }
            }
            state.cleanUp();
        }
    }

    @Override
    public final void run() {
        // z changes only in case 6, where it ends true only when the children exactly fill the
        // list.
        boolean z = true;
        switch (this.buildEmojiTypeface) {
            case 0:
                ((PrivacyPolicyLink) this.target).handle(201);
                return;
            case 1:
                ((ListPopup) this.target).anchorView.sendAccessibilityEvent(8);
                return;
            case 2:
                Spinner.a((Spinner) this.target);
                return;
            case 3:
                ((PopupDialog) ((ItemClickDispatcher) this.target).target).dismiss();
                return;
            case 4:
                Context context = ((ServiceController) this.target).context;
                String action = BackgroundService.stopServiceAction;
                // Throws on a null context before trying to stop the service.
                NullChecks.requireParameter(context, "context");
                context.stopService(new Intent(context, BackgroundService.class));
                return;
            case 5:
                IdlePool pool = (IdlePool) this.target;
                pool.getClass();
                // Evicts idle connections until none are left to watch.
                while (true) {
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    // Under the pool lock, picks the longest-idle connection and decides: evict it
                    // now (wait 0), wait until it would expire, wait a full keepAliveNanos while
                    // only in-use connections exist, or stop (-1).
                    computeWait: {
                        PooledConnection longestIdle;
                        synchronized (pool) {
                            long longestIdleNanos = Long.MIN_VALUE;
                            longestIdle = null;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
                                // Connections with live allocations count as in use and are never
                                // evicted.
                                if (pool.countAllocations(connection, nanoTime) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleNanos = nanoTime - connection.idleAtNanos;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdle = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }
                            waitNanos = pool.keepAliveNanos;
                            if (longestIdleNanos < waitNanos && idleCount <= pool.maxIdleConnections) {
                                if (idleCount > 0) {
                                    // E.g. keepAliveNanos of 300 s and a longest idle of 120 s
                                    // give a wait of 180 s.
                                    waitNanos -= longestIdleNanos;
                                    break computeWait;
                                }
                                if (inUseCount > 0) {
                                    break computeWait;
                                }
                                // An empty pool ends cleanup: cleanupRunning is cleared and the
                                // loop returns.
                                pool.cleanupRunning = false;
                                waitNanos = -1L;
                                break computeWait;
                            }
                            // Reached only with at least one idle connection that has hit
                            // keepAliveNanos, or with more idle connections than
                            // maxIdleConnections, so longestIdle is non-null.
                            pool.connections.remove(longestIdle);
                        }
                        // The socket is closed outside the lock.
                        StreamUtils.closeQuietly(longestIdle.socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Splits the wait for Object.wait(millis, nanos); e.g. 1,500,000 ns gives
                        // 1 ms plus 500,000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long extraNanos = waitNanos - 1000000L * waitMillis;
                        synchronized (pool) {
                            try {
                                // An interrupt is ignored; the loop just recomputes the wait.
                                pool.wait(waitMillis, (int) extraNanos);
                            } catch (InterruptedException unused) {
                            }
                        }
                    }
                }
            case 6:
                DialogBuilder dialogBuilder = (DialogBuilder) this.target;
                int firstVisiblePosition = dialogBuilder.listView.getFirstVisiblePosition();
                // Counts visible rows inclusively; e.g. positions 3 to 7 give 5.
                int visibleCount = (dialogBuilder.listView.getLastVisiblePosition() - firstVisiblePosition) + 1;
                ViewGroup viewGroup = dialogBuilder.listView;
                int totalHeight = 0;
                if (viewGroup != null && visibleCount > 0) {
                    for (int index = 0; index < Math.min(viewGroup.getChildCount(), visibleCount); index++) {
                        View childAt = viewGroup.getChildAt(index);
                        if (childAt != null) {
                            totalHeight += childAt.getHeight();
                        }
                    }
                }
                if (totalHeight != dialogBuilder.listView.getHeight()) {
                    z = false;
                }
                // Spring-back is only needed when the items do not exactly fill the list.
                dialogBuilder.springBackLayout.setSpringBackEnable(!z);
                return;
            case 7:
                ((p_2) this.target).dismiss();
                return;
            case 8:
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                actionSheetDialog.controller.update(actionSheetDialog.state);
                return;
            case 9:
                loadEmojiFont();
                return;
            case 10:
                int tabViewState = FilterSortView2$TabView.i;
                ((FilterSortView2$TabView) this.target).getClass();
                return;
            case 11:
                androidx.lifecycle.C_2 processOwner = (androidx.lifecycle.C_2) this.target;
                int resumedCount = processOwner.b;
                LifecycleRegistry lifecycleRegistry = processOwner.f;
                // ON_PAUSE goes out when resumedCount is 0; ON_STOP also needs a to be 0 and c
                // set, which the pause step sets.
                if (resumedCount == 0) {
                    processOwner.c = true;
                    lifecycleRegistry.f(androidx.lifecycle.p_2.ON_PAUSE);
                }
                if (processOwner.a == 0 && processOwner.c) {
                    lifecycleRegistry.f(androidx.lifecycle.p_2.ON_STOP);
                    processOwner.d = true;
                    return;
                }
                return;
            case 12:
                androidx.activity.a_2 activityTask = (androidx.activity.a_2) this.target;
                Runnable runnable = activityTask.b;
                // The stored runnable runs at most once; it is cleared afterwards, so a later run
                // does nothing.
                if (runnable != null) {
                    runnable.run();
                    activityTask.b = null;
                    return;
                }
                return;
            case 13:
                PendingCallback.invoke((PendingCallback) this.target);
                return;
            case 14:
                ((CarouselLayoutManager) this.target).o0();
                return;
            case 15:
                GameViewHolder gameViewHolder = (GameViewHolder) this.target;
                CardView cardView = (CardView) gameViewHolder.binding.root;
                NullChecks.requireValue(cardView, "getRoot(...)");
                // Reading the field initializes ViewReveal before use.
                int revealMode = ViewReveal.mode;
                ViewTransition transition = new DefaultTransition();
                // The transition starts before apply, so the change to the detail view inside
                // cardView animates over 100 ms.
                transition.duration = 100L;
                TransitionRunner.beginDelayed(cardView, transition);
                ViewReveal.apply((View) gameViewHolder.binding.detailView);
                return;
            case 16:
                ((com.google.android.material.timepicker.e_2) this.target).l();
                return;
            case 17:
                int arrowPopupState = ArrowPopupView.N;
                ((ArrowPopupView) this.target).a();
                return;
            case 18:
                ViewTarget.a((ViewTarget) this.target);
                return;
            case 19:
                ((miuix.appcompat.internal.app.widget.a_2) this.target).o();
                return;
            case 20:
                j holder = (j) this.target;
                miuix.appcompat.internal.app.widget.k_2 widget = holder.b;
                widget.q(widget.g, widget.h);
                return;
            case 21:
                ((Debouncer) this.target).scheduled = false;
                return;
            case 22:
                SettleTracker tracker = (SettleTracker) this.target;
                // posted is reset before continueSettling, which may post this runnable again.
                tracker.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i_2;
                // Keeps settling while the drag helper reports motion; once it stops, targetState
                // is applied only when h is 2.
                if (dragHelper == null || !dragHelper.settle()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(tracker.targetState);
                        return;
                    }
                    return;
                }
                tracker.continueSettling(tracker.targetState);
                return;
            case 23:
                ((ClearIconHandler) this.target).animateIcon(true);
                return;
            case 24:
                DropdownIconHandler dropdownHandler = (DropdownIconHandler) this.target;
                boolean isPopupShowing = dropdownHandler.autoCompleteView.isPopupShowing();
                // The icon state and popupDirty both follow whether the dropdown popup is showing
                // right now.
                dropdownHandler.setIconChecked(isPopupShowing);
                dropdownHandler.popupDirty = isPopupShowing;
                return;
            // Any value without its own case, negatives included, lands here and needs a
            // TextInputLayout target.
            default:
                ((TextInputLayout) this.target).d.requestLayout();
                return;
        }
    }
}
