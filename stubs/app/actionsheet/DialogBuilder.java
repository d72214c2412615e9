// Stand-in for miuix.appcompat.app.AlertController as the action sheet drives it: it builds the
// sheet's window content (root view, dimming mask, content panel with the item list), slides the
// panel in on show and out on dismiss, and holds the dialog's flags and listeners.
package app.actionsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.xiaomi.bsgamecenter.R;

import miuix.appcompat.app.p_2;
import miuix.internal.widget.ActionSheetRootView;
import miuix.springback.view.SpringBackLayout;
import popup.ItemClickDispatcher;

public class DialogBuilder {
    public final Context context;
    public final p_2 dialog;
    public final Window window;
    /** 1 is the phone sheet, 2 the floating one. */
    public final int layoutMode;
    public int layoutResId = R.layout.core_ui_action_sheet;
    public ActionSheetAdapter contentController;
    public ActionSheetRootView rootView;
    public View maskView;
    public View contentPanel;
    public ListView listView;
    public SpringBackLayout springBackLayout;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener listener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean hapticEnabled;
    public boolean insetsCallbackInstalled;
    public boolean restoredFromState;
    public boolean animationEnabled = true;
    public boolean animating;
    public boolean dismissPending;
    public boolean cancelOnTouchOutside = true;
    public boolean navigationBarHidden;
    public boolean followSystemBarVisibility;
    public final SheetAnimator animator = new SheetAnimator();
    /** Ends a show animation; a dismiss asked for meanwhile runs now. */
    public final Animator.AnimatorListener animationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            if (dismissPending) {
                dismissPending = false;
                dialog.dismiss();
            }
        }
    };

    public DialogBuilder(Context context, p_2 dialog, Window window, int layoutMode) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.layoutMode = layoutMode;
    }

    /** Finds the panel and list in the window and wires the list's clicks to the listener. */
    public void setupContent() {
        contentPanel = window.findViewById(R.id.core_ui_action_sheet_panel);
        springBackLayout = (SpringBackLayout) window.findViewById(R.id.core_ui_action_sheet_spring);
        listView = (ListView) window.findViewById(R.id.core_ui_action_sheet_list);
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 2));
    }

    public int getWindowDisplayMode() {
        return layoutMode;
    }

    public void refreshLayout(boolean animate) {
        if (rootView != null) {
            rootView.requestApplyInsets();
            rootView.requestLayout();
        }
    }

    /** A fresh animated show starts with the mask clear. */
    public void prepareShow() {
        if (animationEnabled && !restoredFromState && maskView != null) {
            maskView.setAlpha(0.0f);
        }
    }

    public void applyInsets(WindowInsets insets) {
        if (rootView != null) {
            rootView.dispatchApplyWindowInsets(insets);
        }
    }

    /** Slides the panel out and clears the mask, then runs {@code done}. */
    public void notifyDismiss(Runnable done) {
        if (contentPanel == null || !animationEnabled) {
            done.run();
            return;
        }
        animating = true;
        if (maskView != null) {
            maskView.animate().alpha(0.0f).setDuration(200L).start();
        }
        contentPanel.animate().translationY(contentPanel.getHeight()).setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        done.run();
                    }
                }).start();
    }

    public void update(Runnable done) {
        notifyDismiss(done);
    }

    public static void prepareDecorView(View decorView) {
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
        }
    }

    /** A bar of {@code type} is visible on the host, or there is no host to ask. */
    public static boolean isSystemBarVisible(int type, Activity activity) {
        if (activity == null) {
            return true;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null || insets.isVisible(type);
    }

    /** The show animation: the panel rises from below while the mask fades in. */
    public static final class SheetAnimator {
        public void animateShow(View panel, View mask, boolean floating, boolean restored, Animator.AnimatorListener listener) {
            float maskAlpha = mask.getAlpha() > 0.0f ? mask.getAlpha() : 0.3f;
            mask.setAlpha(0.0f);
            mask.animate().alpha(maskAlpha).setDuration(250L).start();
            panel.setTranslationY(floating ? panel.getHeight() / 4f : panel.getHeight());
            panel.animate().translationY(0.0f).setDuration(250L).setListener(listener).start();
        }
    }
}
