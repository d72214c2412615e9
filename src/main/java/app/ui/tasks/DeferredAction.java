/*
 * Holds a target object and an int kind, and on run() casts the target to the type that kind
 * expects and performs one deferred UI step. The steps include class preloading, relayout
 * requests, animator starts, insets and menu rebuilding. Kinds 3, 16 and 17 repost this same
 * instance with postOnAnimation while their animation continues, so one object drives every frame.
 * Kind 25 lowers the current thread's priority before running a wrapped runnable. Any kind above
 * 25 blocks forever draining a reference queue and never returns. A target of the wrong type makes
 * run() throw ClassCastException.
 */
package app.ui.tasks;

import app.actionbar.ActionBarTransition;
import app.actionbar.ActionBarTransitionListener;

import app.menu.PanelMenu;

import G0.w_2;

import Q.Q_2;

import app.ui.checkbox.CheckBoxAnimator;

import app.actionsheet.DialogBuilder;

import app.core.ActionBarSupport;
import app.dialog.DialogLayoutHelper;
import app.progress.ThresholdTracker;
import app.util.ViewUtils;

import m.k_2;

import popup2.ItemHolder;

import app.shell.f0_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.s_2;

import com.bumptech.glide.m_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;

import miuix.animation.Folme;
import miuix.animation.IFolme;
import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.appcompat.app.v_2;
import miuix.appcompat.internal.app.widget.A_2;
import miuix.appcompat.internal.app.widget.ActionBarContainer;
import miuix.appcompat.internal.app.widget.ActionBarOverlayLayout;
import miuix.appcompat.internal.app.widget.ActionBarView;
import miuix.appcompat.internal.app.widget.E_2;
import miuix.appcompat.internal.app.widget.F_2;
import miuix.appcompat.internal.app.widget.z_2;
import miuix.appcompat.internal.widget.DialogRootView;
import miuix.pickerwidget.widget.NumberPicker;
import miuix.preference.DropDownPreference;
import miuix.springback.view.SpringBackLayout;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        View view;
        // Starts true; cases 2, 15 and 23 clear it to compute their own flag.
        boolean z = true;
        // Stays null when animations are disabled, so case 2 stores null in that case.
        IFolme folme = null;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Loads frequently used layout and action bar classes ahead of their first use.
                Context context = (Context) obj;
                try {
                    // Class.forName with initialize true also runs static initializers; a
                    // ClassNotFoundException skips the rest of this batch, but the second batch is
                    // still attempted.
                    ClassLoader classLoader = context.getClassLoader();
                    Class.forName(FrameLayout.class.getName(), true, classLoader);
                    Class.forName(LinearLayout.class.getName(), true, classLoader);
                    Class.forName(ImageView.class.getName(), true, classLoader);
                    Class.forName(TextView.class.getName(), true, classLoader);
                    Class.forName(Button.class.getName(), true, classLoader);
                    Class.forName(SpringBackLayout.class.getName(), true, classLoader);
                    Class.forName(TypedArray.class.getName(), true, classLoader);
                } catch (ClassNotFoundException e) {
                    Throwable th = e;
                    th.printStackTrace();
                }
                try {
                    ClassLoader classLoader2 = context.getClassLoader();
                    Class.forName(ActionBarOverlayLayout.class.getName(), true, classLoader2);
                    Class.forName(ActionBarContainer.class.getName(), true, classLoader2);
                    Class.forName(ActionBarSupport.class.getName(), true, classLoader2);
                    Class.forName(AnimState.class.getName(), true, classLoader2);
                    Class.forName(AnimConfig.class.getName(), true, classLoader2);
                    Class.forName(ActionBarTransition.class.getName(), true, classLoader2);
                    Class.forName(ActionBarTransitionListener.class.getName(), true, classLoader2);
                    Class.forName(z_2.class.getName(), true, classLoader2);
                    Class.forName(A_2.class.getName(), true, classLoader2);
                    Class.forName(E_2.class.getName(), true, classLoader2);
                    Class.forName(F_2.class.getName(), true, classLoader2);
                    return;
                } catch (ClassNotFoundException e2) {
                    Throwable th2 = e2;
                    th2.printStackTrace();
                    return;
                }
            case 1:
                DialogLayoutHelper layoutHelper = (DialogLayoutHelper) obj;
                // Layout is requested only when the root view's flag a is set and the view is
                // attached.
                if (((DialogRootView) layoutHelper.target).a && ((DialogRootView) layoutHelper.target).isAttachedToWindow()) {
                    ((DialogRootView) layoutHelper.target).requestLayout();
                    return;
                }
                return;
            case 2:
                if (ViewUtils.isAnimationDisabled()) {
                    z = false;
                }
                miuix.appcompat.widget.Button button = (miuix.appcompat.widget.Button) obj;
                if (z) {
                    folme = Folme.use(button);
                }
                button.m = folme;
                return;
            case 3:
                T.d_2 scrollHelper = (T.d_2) obj;
                // Runs once per animation frame while o is set; clearing o ends the self-reposting
                // loop.
                if (scrollHelper.o) {
                    boolean resetPending = scrollHelper.m;
                    T.a_2 scroller = scrollHelper.a;
                    // When m is set, the first frame restarts timing: start and last-frame times
                    // become now, the stop time g becomes -1 and h becomes 0.5.
                    if (resetPending) {
                        scrollHelper.m = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = currentAnimationTimeMillis;
                        scroller.g = -1L;
                        scroller.f = currentAnimationTimeMillis;
                        scroller.h = 0.5f;
                    }
                    // Scrolling stops when a stop time was recorded and more than i ms have passed
                    // since it, or when e() returns false.
                    if ((scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) || !scrollHelper.e()) {
                        scrollHelper.o = false;
                        return;
                    }
                    // On the first frame after n is set, a synthetic ACTION_CANCEL (action 3) is
                    // sent to the view and the event is recycled.
                    if (scrollHelper.n) {
                        scrollHelper.n = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        scrollHelper.c.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A last-frame time of zero means the scroller was never started, so the
                    // scroll delta cannot be computed.
                    if (scroller.f == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.a(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - scroller.f;
                    scroller.f = currentAnimationTimeMillis2;
                    // The delta is elapsed * (4v - 4v²) * d, truncated to int; for example, v =
                    // 0.5 gives factor 1, so 16 ms with d = 2 scrolls by 32.
                    scrollHelper.q.scrollListBy((int) (elapsed * (((-4.0f) * value * value) + (4.0f * value)) * scroller.d));
                    view = scrollHelper.c;
                    WeakHashMap weakHashMap = Q_2.a;
                    // Posting this same runnable keeps the loop running frame by frame until o is
                    // cleared.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 4:
                ((V.d_2) obj).n(0);
                return;
            case 5:
                CheckBoxAnimator checkBoxAnimator = (CheckBoxAnimator) obj;
                // Each animator starts only if it is not already running, so an extra post never
                // restarts a running one.
                if (!checkBoxAnimator.primaryAnimator.isRunning()) {
                    checkBoxAnimator.primaryAnimator.start();
                }
                if (!checkBoxAnimator.secondaryAnimator.isRunning()) {
                    checkBoxAnimator.secondaryAnimator.start();
                    return;
                }
                return;
            case 6:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // Insets are null while the decor view is not attached; they are applied only when
                // present.
                WindowInsets rootWindowInsets = dialogBuilder.window.getDecorView().getRootWindowInsets();
                if (rootWindowInsets != null) {
                    dialogBuilder.applyInsets(rootWindowInsets);
                }
                return;
            case 7:
                a1.e_2 settlingTracker = (a1.e_2) obj;
                settlingTracker.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settlingTracker.e;
                V.d_2 dragHelper = bottomSheetBehavior.M;
                // While the drag helper's f() reports true, b is handed back to a(); otherwise
                // C(b) runs only when L equals 2.
                if (dragHelper != null && dragHelper.f()) {
                    settlingTracker.a(settlingTracker.b);
                    return;
                } else {
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.C(settlingTracker.b);
                        return;
                    }
                    return;
                }
            case 8:
                s_2 scrollbar = (s_2) obj;
                // State 1 cancels the running animator and then hides, state 2 hides, and any
                // other state does nothing.
                int animationState = scrollbar.A;
                ValueAnimator valueAnimator = scrollbar.z;
                boolean hide = true;
                if (animationState != 1) {
                    hide = animationState == 2;
                } else {
                    valueAnimator.cancel();
                }
                if (hide) {
                    // Hiding sets state 3 and animates from the current animated value down to 0
                    // over 500 ms; for example, 1.0 fades to 0.
                    scrollbar.A = 3;
                    valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                    valueAnimator.setDuration(500L);
                    valueAnimator.start();
                    return;
                }
                return;
            case 9:
                ((StaggeredGridLayoutManager) obj).E0();
                return;
            case 10:
                m_2 manager = (m_2) obj;
                manager.c.h(manager);
                return;
            case 11:
                androidx.appcompat.app.a_2 delegate = (androidx.appcompat.app.a_2) obj;
                // Each set bit triggers one call: bit 1 calls L(0) and bit 4096 calls L(108), so
                // b0 = 4097 makes both calls. The flag and the mask are then reset.
                if ((delegate.b0 & 1) != 0) {
                    delegate.L(0);
                }
                if ((delegate.b0 & 4096) != 0) {
                    delegate.L(108);
                }
                delegate.a0 = false;
                delegate.b0 = 0;
                return;
            case 12:
                androidx.appcompat.app.b_2 toolbarActionBar = (androidx.appcompat.app.b_2) obj;
                Window.Callback callback = toolbarActionBar.b;
                // The menu is cleared and rebuilt for panel 0 through the window callback; if
                // either onCreatePanelMenu or onPreparePanel returns false, it is cleared again
                // and left empty.
                Menu menu = toolbarActionBar.p();
                k_2 menuBuilder = menu instanceof k_2 ? (k_2) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                // When the menu is a k_2, w() is called before the rebuild and v() in finally, so
                // the pair is always matched, even on an exception.
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
            case 13:
                ((NumberPicker) obj).T = true;
                return;
            case 14:
                ItemHolder.applyPendingUpdate((ItemHolder) obj);
                return;
            case 15:
                v_2 activityDelegate = (v_2) obj;
                activityDelegate.getClass();
                ActionBar actionBar = activityDelegate.b();
                // The menu is built from actionBar.e() when an action bar exists, otherwise from
                // field a. It is handed to m() only if k or K is set and both p and q return true;
                // otherwise m(null) is called.
                PanelMenu panelMenu = new PanelMenu(actionBar != null ? actionBar.e() : activityDelegate.a);
                panelMenu.callback = activityDelegate;
                if ((!activityDelegate.k && !activityDelegate.K) || !miuix.appcompat.app.s_2.p(activityDelegate.B.a, 0, panelMenu) || !miuix.appcompat.app.s_2.q(activityDelegate.B.a, 0, null, panelMenu)) {
                    z = false;
                }
                if (z) {
                    activityDelegate.m(panelMenu);
                    return;
                } else {
                    activityDelegate.m(null);
                    return;
                }
            case 16:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                // The layout reposts itself each frame while l0 still computes an offset and has
                // not finished.
                if (actionBarOverlayLayout.l0.computeScrollOffset()) {
                    if (actionBarOverlayLayout.l0.isFinished()) {
                        return;
                    }
                    view = actionBarOverlayLayout;
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 17:
                ActionBarView actionBarView = (ActionBarView) obj;
                if (actionBarView.p1.computeScrollOffset()) {
                    // g1 is computed as currY - h1 + j1; for example, h1 = 100, j1 = 20 and currY
                    // = 150 give 70.
                    actionBarView.g1 = (actionBarView.p1.getCurrY() - actionBarView.h1) + actionBarView.j1;
                    actionBarView.requestLayout();
                    // When the scroll finishes, state 0 is set if it ended at h1, and state 1 if
                    // it ended at h1 plus c0's measured height; any other end position leaves the
                    // state unchanged.
                    if (actionBarView.p1.isFinished()) {
                        if (actionBarView.p1.getCurrY() == actionBarView.h1) {
                            actionBarView.setExpandState(0);
                            return;
                        } else {
                            if (actionBarView.p1.getCurrY() == actionBarView.h1 + actionBarView.c0.getMeasuredHeight()) {
                                actionBarView.setExpandState(1);
                                return;
                            }
                            return;
                        }
                    }
                    actionBarView.postOnAnimation(this);
                    return;
                }
                return;
            case 18:
                f0_2 listView = (f0_2) obj;
                // l is cleared before the drawable state is refreshed, so the refresh runs without
                // it.
                listView.l = null;
                listView.drawableStateChanged();
                return;
            case 19:
                SearchView$SearchAutoComplete autoComplete = (SearchView$SearchAutoComplete) obj;
                // "input_method" is Context.INPUT_METHOD_SERVICE; the keyboard is requested once
                // and the flag f is cleared so later runs do nothing.
                if (autoComplete.f) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.f = false;
                    return;
                }
                return;
            case 20:
                ((Toolbar) obj).v();
                return;
            case 21:
                ((DropDownPreference) obj).h.notifyDataSetChanged();
                return;
            case 22:
                View iconView = ((TextInputLayout) obj).c.g;
                // jumpDrawablesToCurrentState() follows the click, so the icon's drawables snap to
                // their new state without transition animation.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 23:
                ThresholdTracker thresholdTracker = (ThresholdTracker) obj;
                // limitReached becomes true once count reaches the limit; for example, count 3
                // with limit 3 gives true, and count 2 gives false.
                if (thresholdTracker.count < thresholdTracker.limit) {
                    z = false;
                }
                thresholdTracker.limitReached = z;
                return;
            case 24:
                ((xcrash.h_2) obj).c();
                return;
            case 25:
                // Priority 10 is THREAD_PRIORITY_BACKGROUND; it applies to whichever thread runs
                // this and stays in effect after the wrapped runnable returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) obj).run();
                return;
            default:
                // Waits on the reference queue forever and hands each collected reference back for cleanup.
                w_2 referenceOwner = (w_2) obj;
                // remove() blocks until a reference is enqueued; each one is cast to z0.a_2 and
                // passed to h(). There is no exit, so this kind needs a thread of its own.
                while (true) {
                    try {
                        referenceOwner.h((z0.a_2) ((ReferenceQueue) referenceOwner.c).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
        }
    }
}
