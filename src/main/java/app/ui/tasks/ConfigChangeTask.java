/*
 * Runs one deferred UI step chosen by an int kind, casting a stored receiver and argument to the
 * types that branch expects. Kinds 0 to 5 each have their own branch, and any other value runs the
 * popup branch, which rebuilds a showing popup after a density change. Callers must pair each kind
 * with a receiver and argument of the matching types, or run() throws ClassCastException. Each run
 * is one-shot: nothing is reposted, and no state is kept between runs besides what the receivers
 * hold.
 */
package app.ui.tasks;

import app.actionsheet.InsetsDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowInsets;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.core.MenuPresenterHolder;

import popup2.ItemHolder;
import popup2.PopupContainer;
import popup2.PopupDataObserver;

import app.util.AttributeResolver;

import miuix.animation.Folme;
import miuix.animation.IHoverStyle;

public final class ConfigChangeTask implements Runnable {
    /**
     * Selects the branch in run(); values outside 0 to 5 all fall to the popup density branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ConfigChangeTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object arg = this.argument;
        Object recv = this.receiver;
        switch (this.kind) {
            case 0:
                // The home-as-up drawable is resolved from the theme of the Context argument, then
                // the image view gets a hover feedback radius of 60 and the floated-wrapped
                // effect, with its parent passed to handleHoverOf.
                Drawable homeAsUpIndicator = AttributeResolver.resolveDrawable((Context) arg, android.R.attr.homeAsUpIndicator);
                AppCompatImageView appCompatImageView = (AppCompatImageView) recv;
                appCompatImageView.setImageDrawable(homeAsUpIndicator);
                Folme.useAt(appCompatImageView).hover().setFeedbackRadius(60.0f);
                Folme.useAt(appCompatImageView).hover().setEffect(IHoverStyle.HoverEffect.FLOATED_WRAPPED).handleHoverOf((View) appCompatImageView.getParent());
                return;
            case 1:
                ((H.b_2) recv).j((Typeface) arg);
                return;
            case 2:
                InsetsDispatcher insetsDispatcher = (InsetsDispatcher) recv;
                // getClass() here only forces a NullPointerException on a null receiver before the
                // view is read.
                insetsDispatcher.getClass();
                WindowInsets rootWindowInsets = ((View) arg).getRootWindowInsets();
                // getRootWindowInsets() returns null while the view is not attached, so insets are
                // applied only once they exist.
                if (rootWindowInsets != null) {
                    insetsDispatcher.target.applyInsets(rootWindowInsets);
                }
                return;
            case 3:
                ComponentActivity._access$addObserverForBackInvoker((FragmentActivity) recv, (OnBackPressedDispatcher) arg);
                return;
            case 4:
                Runnable runnable = (Runnable) arg;
                MenuPresenterHolder menuPresenterHolder = (MenuPresenterHolder) recv;
                menuPresenterHolder.getClass();
                // The finally block runs runNext() whether the runnable returns or throws; an
                // exception still propagates after it.
                try {
                    runnable.run();
                    return;
                } finally {
                    menuPresenterHolder.runNext();
                }
            case 5:
                ItemHolder itemHolder = (ItemHolder) ((PopupDataObserver) recv).owner;
                View view = itemHolder.contentLayout;
                // Refreshing is skipped when the content layout is null or no longer attached to a
                // window.
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
                itemHolder.refresh((View) arg);
                return;
            default:
                // Default branch: the receiver's popup is relaid out for a new densityDpi, and
                // listener registration and pending dismissal are then handled.
                ItemHolder itemHolder2 = ((PopupContainer) recv).popup;
                View anchor = itemHolder2.getAnchorView();
                // Only a showing popup with adaptToDensity set and a changed density is rebuilt;
                // for example, a stored 440 with a new 480 stores 480 and resets the layout, while
                // an equal value changes nothing.
                if (itemHolder2.isShowing() && itemHolder2.adaptToDensity) {
                    int densityDpi = ((Configuration) arg).densityDpi;
                    if (densityDpi != itemHolder2.densityDpi) {
                        itemHolder2.densityDpi = densityDpi;
                        itemHolder2.resetLayout(null);
                        Context context = itemHolder2.context;
                        // Unwrap the context until the hosting activity is found.
                        while (true) {
                            // Wrappers are peeled through getBaseContext() until an Activity
                            // appears; a context that is neither wrapper nor Activity leaves
                            // activity null, and the loop breaks without re-showing.
                            Activity activity = null;
                            if (context instanceof ContextWrapper) {
                                if (!(context instanceof Activity)) {
                                    context = ((ContextWrapper) context).getBaseContext();
                                    continue;
                                }
                                activity = (Activity) context;
                            }
                            // Re-showing happens only when the hosting activity is neither
                            // destroyed nor finishing.
                            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                // The dismiss listener is detached for this internal dismiss and
                                // then restored, so this dismiss never reaches it.
                                PopupWindow.OnDismissListener onDismissListener = itemHolder2.dismissListener;
                                itemHolder2.dismissListener = null;
                                itemHolder2.dismiss();
                                itemHolder2.dismissListener = onDismissListener;
                                // Old content is dropped so that prepareShow() builds fresh views
                                // for the new density before showAsDropDown() is called.
                                itemHolder2.contentLayout.removeAllViews();
                                itemHolder2.contentView = null;
                                if (itemHolder2.prepareShow(anchor)) {
                                    itemHolder2.showAsDropDown(anchor);
                                }
                            }
                            break;
                        }
                    }
                }
                // The global layout listener is added to the anchor at most once; the flag blocks
                // duplicate registration on later runs, and this step runs even when the popup is
                // not showing.
                if (anchor != null && !itemHolder2.layoutListenerRegistered) {
                    itemHolder2.layoutListenerRegistered = true;
                    anchor.getViewTreeObserver().addOnGlobalLayoutListener(itemHolder2.globalLayoutListener);
                }
                itemHolder2.delegate.getClass();
                // A dismissal flagged earlier through dismissPending is carried out at the end of
                // this pass.
                if (itemHolder2.dismissPending) {
                    itemHolder2.dismiss();
                    return;
                }
                return;
        }
    }
}
