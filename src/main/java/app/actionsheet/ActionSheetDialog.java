/*
 * Builds and runs an action-sheet dialog, keeping most of its state on a DialogBuilder made in the
 * constructor. onCreate inflates the layout, wires the root view, mask and content, then makes the
 * window full screen and matches the host activity's cutout and system-bar settings.
 * onAttachedToWindow adds haptics and, from API 30, the insets handlers. onStart plays the show
 * animation unless the dialog was restored, and dismiss waits while an animation runs.
 */
package app.actionsheet;

import compat.InsetsListener;

import compat.PopupController;
import compat.ViewHelper;
import device.DeviceChecker;
import device.DeviceConfig;
import app.insets.DispatchRunnable;
import theme.NightModeUtils;
import widget.ViewDelegate;
import window.DensityHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import miuix.appcompat.app.u0_2;

import miuix.animation.Folme;
import miuix.appcompat.app.p_2;
import miuix.internal.widget.ActionSheetRootView;
import miuix.view.HapticCompat;

public final class ActionSheetDialog extends p_2 {
    public boolean autoCancel;
    public boolean animated;
    public final DialogBuilder builder;
    public final int topContentRadius;
    public final int previewRoundsRadius;
    public final int contentMarginHorizontal;
    public final int minWidth;
    public final int maxWidth;
    public final boolean deviceSupported;

    /**
     * The builder takes this dialog and its window, and its content controller is set before
     * onCreate hands it to the root view.
     */
    public ActionSheetDialog(Context context) {
        super(context,0);
        DialogBuilder builder= new DialogBuilder(context, this,getWindow(),1);
        builder.contentController= new ViewDelegate(this,5);
        this.builder= builder;
        topContentRadius = context.getResources().getDimensionPixelSize(2131166022);
        previewRoundsRadius = context.getResources().getDimensionPixelSize(2131166021);
        contentMarginHorizontal = context.getResources().getDimensionPixelSize(2131165850);
        minWidth = context.getResources().getDimensionPixelSize(2131165972);
        maxWidth = context.getResources().getDimensionPixelSize(2131165973);
        // Both the static flag and the check for this context must hold.
        this.deviceSupported = DeviceConfig.supported && DeviceChecker.isSupported(context);
    }

    @Override
    public void i(View view) {
        // notifyDismiss runs at once on the view's looper thread; from any other thread it is
        // posted to the view, so the builder is only touched on that thread.
        if (Thread.currentThread() == view.getHandler().getLooper().getThread()) {
            this.builder.notifyDismiss(i_2);
        } else {
            view.post(new DispatchRunnable(this, 8));
        }
    }

    @Override
    public void onAttachedToWindow() {
        p();
        View decorView = getWindow().getDecorView();
        DialogBuilder builder = this.builder;
        if (builder.hapticEnabled) {
            HapticCompat.performHapticFeedbackAsync(decorView, miuix.view.d_2.E, miuix.view.d_2.n);
        }
        // setWindowInsetsAnimationCallback and WindowInsets.Type exist only from API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            Window window = builder.window;
            // The mask 15 keeps the soft-input state bits and 48 (adjust nothing) replaces the
            // adjust bits. The window no longer resizes for the keyboard, and the insets callbacks
            // below handle it.
            window.setSoftInputMode((window.getAttributes().softInputMode & 15) | 48);

            InsetsAnimationCallback animationCallback = new InsetsAnimationCallback(builder);
            builder.window.getDecorView().setWindowInsetsAnimationCallback(animationCallback);

            InsetsListener insetsListener = new InsetsListener(builder);
            builder.window.getDecorView().setOnApplyWindowInsetsListener(insetsListener);

            builder.insetsCallbackInstalled = true;
        }
        if (decorView != null) {
            ViewHelper.bind(decorView, h);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (l()) {
            u0_2 dialogHelper = this.g;
            if (dialogHelper != null) {
                dialogHelper.t();
            }
        }
        getWindow().setWindowAnimations(0);
        q(bundle);
        DialogBuilder builder = this.builder;
        // A non-null bundle means the dialog is being recreated, and onStart then skips the show
        // animation.
        builder.restoredFromState = bundle != null;
        p_2 dialog = builder.dialog;
        dialog.setContentView(builder.layoutResId);
        Window window = builder.window;
        // These lookups must follow setContentView, because the window only holds these views once
        // the layout is inflated.
        builder.rootView=(ActionSheetRootView)window.findViewById(2131361884);
        builder.rootView.setConfigurationChangedCallback(new ViewDelegate(builder,4));
        builder.rootView.setContentController(builder.contentController);
        View findViewById = window.findViewById(2131361881);
        builder.maskView = findViewById;
        builder.maskView.setOnClickListener(new MaskClickListener(builder, 0));
        // Night mode gives 0.6 and day mode 0.3, the same values onStart uses when it does not
        // animate.
        builder.maskView.setAlpha(NightModeUtils.isNightMode(builder.context) ? 0.6f : 0.3f);
        builder.setupContent();

        // -1 is MATCH_PARENT on both axes. The mask view does the dimming, so the system dim is
        // set to 0.
        window.setLayout(-1, -1);
        window.setBackgroundDrawableResource(2131101391);
        window.setDimAmount(0);
        window.setWindowAnimations(2131951641);
        window.addFlags(-2147481344);
        window.setFlags(131072, 131072);
        if (Build.VERSION.SDK_INT > 30) {
            Activity activity;
            if (builder.layoutMode == 1) {
                activity = dialog.k();
            } else {
                activity = dialog.k();
            }
            if (activity != null) {
                // Follow the host activity's cutout mode, falling back to one based on the display mode
                WindowManager.LayoutParams attrs = window.getAttributes();
                int windowDisplayMode = builder.getWindowDisplayMode();
                int windowDisplayCutoutModeCompat = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
                // 0 is the default cutout mode. The host's own non-default mode is copied as is.
                // Otherwise display mode 2 gives 2 (never) and any other mode gives 1 (short
                // edges). Example: a default host with display mode 1 gives 1.
                if (windowDisplayCutoutModeCompat == 0) {
                    windowDisplayCutoutModeCompat = windowDisplayMode == 2 ? 2 : 1;
                }
                attrs.layoutInDisplayCutoutMode = windowDisplayCutoutModeCompat;
            } else {
                // With no host activity, display mode 2 gives 2 (never) and any other mode gives 3
                // (always).
                int windowDisplayCutoutMode = builder.getWindowDisplayMode() != 2 ? 3 : 2;
                window.getAttributes().layoutInDisplayCutoutMode = windowDisplayCutoutMode;
            }
        }
        DialogBuilder.prepareDecorView(window.getDecorView());
        if (Build.VERSION.SDK_INT >= 30) {
            PopupController.adjustLayoutParams(window.getAttributes());
            Activity activity;
            if (builder.layoutMode == 1) {
                activity = dialog.k();
            } else {
                activity = dialog.k();
            }
            boolean z = DialogBuilder.isSystemBarVisible(WindowInsets.Type.statusBars(), activity);
            // The fullscreen flag 1024 is cleared only when a host exists, the host is not
            // fullscreen and its status bar shows, so the dialog keeps the host's status bar.
            if (!(activity == null || (activity.getWindow().getAttributes().flags & 1024) == 1024 || !z)) {
                window.clearFlags(1024);
            }
            // When the host's navigation bar is hidden, 4098 (hide navigation plus immersive
            // sticky) hides it here too, and the builder records this.
            if (!DialogBuilder.isSystemBarVisible(WindowInsets.Type.navigationBars(), activity)) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setSystemUiVisibility(4098);
                    builder.navigationBarHidden = true;
                }
            }
        }
        // Runs last, so the layout sees every window flag and attribute set above.
        builder.refreshLayout(false);
    }

    @Override
    public final void onDetachedFromWindow() {
        r();
        DialogBuilder builder = this.builder;
        // Stops Folme and view-animator work and resets translationY, so a later attach starts
        // from rest.
        Folme.clean(new View[]{builder.contentPanel, builder.maskView});
        View view = builder.contentPanel;
        if (view != null) {
            view.animate().cancel();
            builder.contentPanel.setTranslationY(0.0f);
        }
    }

    @Override
    public void onStart() {
        s();
        DialogBuilder builder = this.builder;
        View view = builder.maskView;
        if (view != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Clears any leftover bottom margin on the mask and asks for layout only when it
            // actually changed.
            if (marginLayoutParams.bottomMargin != 0) {
                marginLayoutParams.bottomMargin = 0;
                builder.maskView.requestLayout();
            }
        }
        builder.prepareShow();
        if (!builder.restoredFromState && builder.animationEnabled) {
            // The third argument is true only when DeviceConfig allows animation and layoutMode is
            // 2.
            builder.animator.animateShow(builder.contentPanel, builder.maskView, DeviceConfig.animationSupported && builder.layoutMode == 2, false, builder.animationListener);
        } else {
            builder.maskView.setAlpha(NightModeUtils.isNightMode(builder.context) ? 0.6f : 0.3f);
        }
    }

    @Override
    public final void onStop() {
        // g is read once. The calls before and after t() run only when l() is true and g is not
        // null.
        u0_2 dialogHelper = this.g;
        if (l()) {
            if (dialogHelper != null) {
                dialogHelper.v();
            }
        }
        t();
        if (l()) {
            if (dialogHelper != null) {
                dialogHelper.u();
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean z) {
        // The value is only stored on the builder; the superclass setter is not called.
        this.builder.cancelOnTouchOutside = z;
    }

    @Override
    public void show() {
        u();
    }

    @Override
    public final void dismiss() {
        DialogBuilder builder = this.builder;
        View decorView = getWindow().getDecorView();
        // While an enabled animation is running, the dialog only sets dismissPending and returns.
        // Otherwise it clears the flag, refreshes density when h_2.c finds a value, and calls j
        // while the host activity lives or h once it is finishing.
        if (!(builder.animationEnabled && builder.animating)) {
            builder.dismissPending = false;
            if (miuix.autodensity.h_2.c(decorView.getContext()) != null) {
                DensityHelper.updateDensity(decorView.getContext());
            }
            Activity activity = k();
            if (activity == null || !activity.isFinishing()) {
                j(decorView);
            } else {
                h(decorView);
            }
        } else {
            // Defer the dismissal until the running animation has finished
            builder.dismissPending = true;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // 82 is KEYCODE_MENU. Both its down and up events are consumed, and every other key goes
        // to m.
        return keyEvent.getKeyCode() == 82 ? true : m(keyEvent);
    }
}
