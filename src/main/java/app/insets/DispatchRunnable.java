/*
 * Runs one of many small deferred actions, picked by the integer code given at construction,
 * against a target object whose type depends on that code. The constructor stores the code and the
 * target; run() switches on the code, casts the target to the type that branch expects and
 * performs one call or a short sequence, so a code paired with the wrong kind of target fails with
 * ClassCastException. Code 9 fetches emoji font metadata and reports success or failure to the
 * loader's callback under the loader's lock. Codes without a case of their own fall to the default
 * branch, which requests a layout on a TextInputLayout.
 */
package app.insets;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import popup.SpinnerSelection;
import popup.ItemClickDispatcher;
import popup.ListPopupWindow;

import app.daemon.AppStateManager;

import anim.ViewReveal;

import app.actionsheet.ActionSheetDialog;
import app.actionsheet.DialogBuilder;

import emoji.FontMetadataLoader;

import callbacks.PendingCallback;

import sched.Debouncer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.library.GameViewHolder;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.xiaomi.bsgamecenter.service.BackgroundService;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ConnectionPool;

import miuix.animation.ViewTarget;
import miuix.appcompat.app.p_2;
import miuix.appcompat.internal.app.widget.j;
import miuix.appcompat.widget.Spinner;
import miuix.miuixbasewidget.widget.FilterSortView2$TabView;
import miuix.popupwidget.internal.widget.ArrowPopupView;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes; values 0 to 24 have their own case, and any other value
     * takes the default branch.
     */
    public final int buildEmojiTypeface;
    /**
     * Object the selected branch acts on; its runtime type must match what that branch casts to,
     * for example code 5 needs an okhttp ConnectionPool and code 12 an AtomicReference holding a
     * Runnable.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.buildEmojiTypeface = i;
        this.target = obj;
    }

    /**
     * Fetches the font the loader describes, builds a typeface and a memory-mapped buffer from it,
     * creates a MetadataRepo and hands it to the loader callback; an exception or error anywhere
     * on the way goes to onFailed instead, and cleanUp runs on both paths.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader state = (FontMetadataLoader) this.target;
        // With no callback registered there is nobody to notify, so the font is not fetched at all
        // and cleanUp is not called.
        synchronized (state.lock) {
            if (state.loaderCallback == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo result = state.retrieveFontInfo();
            int resultCode = result.getResultCode();
            if (resultCode == 2) {
                synchronized (state.lock) {
                }
            }
            // Any result code other than 0 is thrown so the catch block reports it through
            // onFailed; result code 1, for example, gives the message "fetchFonts result is not
            // OK. (1)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                // The outer trace section wraps typeface and buffer creation and the nested one
                // times MetadataRepo.create alone; each finally ends its own section even when
                // creation throws, so the sections stay balanced.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper fontHelper = state.fontHelper;
                Context context = state.context;
                // Calling getClass on the helper throws NullPointerException when it is null, and
                // the outer catch reports that as a failed load.
                fontHelper.getClass();
                Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, new FontsContractCompat.FontInfo[]{result}, 0);
                ByteBuffer buffer = TypefaceCompatUtil.mmap(state.context, null, result.getUri());
                // Both the typeface and the mapped font file are needed to build the repo, so
                // either being null fails the load.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock; if it has become null since the first
            // check, the repo is not delivered.
            synchronized (state.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = state.loaderCallback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            // cleanUp is called after delivery here and after onFailed in the catch block, so it
            // runs however a started load ends.
            state.cleanUp();
        } catch (Throwable th2) {
            synchronized (state.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = state.loaderCallback;
                if (callback != null) {
                    callback.onFailed(th2);
                }
            }
            state.cleanUp();
        }
    }

    /**
     * Each case returns right after its action, so exactly one action runs per call.
     */
    @Override
    public final void run() {
        // Only code 6 reads z; it starts true and becomes false when the visible rows' heights do
        // not add up to the list height.
        boolean z = true;
        switch (this.buildEmojiTypeface) {
            case 0:
                ((PrivacyPolicyLink) this.target).handle(201);
                return;
            case 1:
                ((ListPopupWindow) this.target).anchorView.sendAccessibilityEvent(8);
                return;
            case 2:
                Spinner.a((Spinner) this.target);
                return;
            // The target is a dispatcher whose own target field must hold a SpinnerSelection, and
            // that selection is dismissed.
            case 3:
                ((SpinnerSelection) ((ItemClickDispatcher) this.target).target).dismiss();
                return;
            // Stops the background service through an explicit Intent for its class; the context
            // is null-checked first, so a null context throws before stopService is reached.
            case 4:
                Context context = ((AppStateManager) this.target).context;
                String action = BackgroundService.stopServiceAction;
                Intrinsics.checkNotNullParameter(context, "context");
                context.stopService(new Intent(context, BackgroundService.class));
                return;
            case 5:
                // okhttp keeps its connections private and cleans them on its own task runner;
                // what this loop did, closing the idle connections, is the pool's evictAll.
                ((ConnectionPool) this.target).evictAll();
                return;
            // Adds up the heights of the children covering the visible positions, stopping at the
            // real child count, and compares the sum with the list height. Example: positions 3 to
            // 6 visible give visibleCount 4; child heights 50, 50, 50 and 40 total 190, and a list
            // 200 high leaves z false, so spring-back is enabled.
            case 6:
                DialogBuilder dialogBuilder = (DialogBuilder) this.target;
                int firstVisiblePosition = dialogBuilder.listView.getFirstVisiblePosition();
                int visibleCount = (dialogBuilder.listView.getLastVisiblePosition() - firstVisiblePosition) + 1;
                ViewGroup viewGroup = dialogBuilder.listView;
                int totalHeight = 0;
                // A visible count of zero or less leaves the total at 0.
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
            // Passes the dialog's i_2 value to its builder's update.
            case 8:
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                actionSheetDialog.builder.update(actionSheetDialog.i_2);
                return;
            case 9:
                loadEmojiFont();
                return;
            case 10:
                int tabViewState = FilterSortView2$TabView.i;
                ((FilterSortView2$TabView) this.target).getClass();
                return;
            case 11:
                // The lifecycle is cast to LifecycleRegistry so that events can be pushed to it
                // directly.
                ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) processOwner.getLifecycle();
                // The owner's activity counters are private: a resumed process is paused, and a
                // paused one (nothing resumed any more) is stopped.
                if (lifecycleRegistry.getCurrentState() == Lifecycle.State.RESUMED) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // This check sees the state left by the pause above, so a RESUMED process gets
                // both ON_PAUSE and ON_STOP in one run and ends in CREATED, while a CREATED or
                // DESTROYED one is left as it is.
                if (lifecycleRegistry.getCurrentState() == Lifecycle.State.STARTED) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    return;
                }
                return;
            case 12:
                AtomicReference<Runnable> activityTask = (AtomicReference<Runnable>) this.target;
                // The stored runnable runs at most once; it is cleared as it is taken, so a later
                // run does nothing.
                Runnable runnable = activityTask.getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 13:
                PendingCallback.invoke((PendingCallback) this.target);
                return;
            case 14:
                // The keyline refresh is private to the layout manager; a new layout pass redoes it.
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 15:
                // Animates the card's change over 100 milliseconds: the delayed transition is
                // begun on the card root before ViewReveal changes the frame view, so the change
                // is animated instead of applied at once.
                GameViewHolder gameViewHolder = (GameViewHolder) this.target;
                CardView cardView = (CardView) gameViewHolder.binding.root;
                Intrinsics.checkNotNullExpressionValue(cardView, "getRoot(...)");
                // Reading the field initializes ViewReveal before use.
                int revealMode = ViewReveal.mode;
                Transition transition = new AutoTransition();
                transition.setDuration(100L);
                TransitionManager.beginDelayedTransition(cardView, transition);
                ViewReveal.apply((View) gameViewHolder.binding.vFrame);
                return;
            case 16:
                // The clock face's own re-layout is package-private in material; a layout pass does it.
                ((View) this.target).requestLayout();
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
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // The settling tracker and its drag helper are private to the behavior, which
                // settles by itself; a sheet still settling (state 2) is sent to where it settles.
                if (sideSheetBehavior.getState() == 2) {
                    sideSheetBehavior.setState(sideSheetBehavior.getLastStableState());
                    return;
                }
                return;
            case 23:
                // The clear-text icon delegate is package-private in material; its layout shows it.
                ((TextInputLayout) this.target).setEndIconVisible(true);
                return;
            case 24:
                // The edit text is cast to AutoCompleteTextView, so this case needs a layout whose
                // edit text is one; a null edit text throws NullPointerException.
                TextInputLayout dropdownLayout = (TextInputLayout) this.target;
                boolean isPopupShowing = ((AutoCompleteTextView) dropdownLayout.getEditText()).isPopupShowing();
                // The icon state follows whether the dropdown popup is showing right now.
                dropdownLayout.setEndIconActivated(isPopupShowing);
                return;
            // Every code not matched above, including negative values and values above 24,
            // requests a layout on a TextInputLayout target.
            default:
                ((TextInputLayout) this.target).requestLayout();
                return;
        }
    }
}
