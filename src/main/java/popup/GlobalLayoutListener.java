/*
 * Reacts to layout passes of a view tree for seven kinds of popup owner, chosen by kind. Kinds 0
 * and 5 show a spinner's popup on the first layout and then unregister. The other kinds stay
 * registered and act on every layout. Most of them keep a popup in step with its anchor: they
 * react when it moved, re-show while it is visible, and dismiss when it is not. The instance added
 * to the observer must be this same object, because kinds 0 and 5 remove this.
 */
package popup;

import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import app.actionsheet.ActionSheetAdapter;
import popup2.ItemHolder;
import menu.DialogHolder;
import menu.DropdownItemHolder;
import menu.SpinnerDialogHolder;
import miuix.appcompat.widget.Spinner;
import miuix.internal.widget.ActionSheetRootView;
import app.shell.PopupView;
import app.shell.SpinnerMenuHolder;
import app.shell.SpinnerView;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    public GlobalLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Spinner spinner = (Spinner) target;
                if (!spinner.d.isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.d.show(textDirection, textAlignment);
                }
                // Removing itself after the first pass keeps later layouts from showing the popup
                // again. If the observer is null, the listener is left in place.
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                // Kind 1 compares the anchor's current position in the window with the location
                // stored in g.
                ActionSheetRootView actionSheetRootView = (ActionSheetRootView) target;
                ActionSheetAdapter actionSheetAdapter = actionSheetRootView.b;
                if (actionSheetAdapter != null) {
                    View anchorView = actionSheetAdapter.getAnchorView();
                    if (anchorView != null) {
                        Point point = new Point();
                        int[] location = new int[2];
                        anchorView.getLocationInWindow(location);
                        point.x = location[0];
                        point.y = location[1];
                        // Logging happens only when a is set.
                        if (actionSheetRootView.a) {
                            Log.d("ActionSheetRootView",
                                    "onGlobalLayout: mAnchorLocation = " + actionSheetRootView.g + ", currentLocation = " + point);
                        }
                        Point anchorLocation = actionSheetRootView.g;
                        // Only a change in x or y calls a(). For example, stored (10, 200) and
                        // current (10, 180) trigger it, while equal points do nothing.
                        if (point.x != anchorLocation.x || point.y != anchorLocation.y) {
                            actionSheetRootView.a();
                        }
                    }
                }
                return;
            case 2:
                SpinnerDialogHolder spinnerDialogHolder = (SpinnerDialogHolder) target;
                // Kind 2 acts only while shown with at least one item, and it reads the dismissing
                // flag of the first item's presenter on behalf of all of them.
                if (spinnerDialogHolder.isShowing() && spinnerDialogHolder.items.size() > 0) {
                    DropdownItemHolder dropdownItemHolder = (DropdownItemHolder) spinnerDialogHolder.items.get(0);
                    if (!dropdownItemHolder.presenter.dismissing) {
                        View view = spinnerDialogHolder.anchorView;
                        // A shown anchor re-shows every item's presenter so they follow the new
                        // layout; a null or hidden anchor dismisses the whole holder.
                        if (view != null && view.isShown()) {
                            for (DropdownItemHolder item : (ArrayList<DropdownItemHolder>) spinnerDialogHolder.items) {
                                item.presenter.show();
                            }
                        } else {
                            spinnerDialogHolder.dismiss();
                        }
                    }
                }
                return;
            case 3:
                DialogHolder dialogHolder = (DialogHolder) target;
                // Kind 3 is the single-menu form of kind 2, with the same checks applied to one
                // menuPopup instead of a list.
                if (dialogHolder.isShowing()) {
                    SpinnerMenuHolder spinnerMenuHolder = dialogHolder.menuPopup;
                    if (!spinnerMenuHolder.dismissing) {
                        View menuAnchor = dialogHolder.anchorView;
                        if (menuAnchor != null && menuAnchor.isShown()) {
                            spinnerMenuHolder.show();
                        } else {
                            dialogHolder.dismiss();
                        }
                    }
                }
                return;
            case 4:
                ItemHolder itemHolder = (ItemHolder) target;
                // Kind 4 reapplies the current state and a freshly computed size on every layout
                // pass.
                itemHolder.setState(itemHolder.state);
                itemHolder.setSize(itemHolder.computeSize());
                return;
            case 5:
                SpinnerView spinnerView = (SpinnerView) target;
                // Kind 5 is the SpinnerView form of kind 0, with the same one-shot removal below.
                if (!spinnerView.getInternalPopup().isShowing()) {
                    int spinnerTextDirection = spinnerView.getTextDirection();
                    int spinnerTextAlignment = spinnerView.getTextAlignment();
                    spinnerView.popup.show(spinnerTextDirection, spinnerTextAlignment);
                }
                ViewTreeObserver spinnerViewTreeObserver = spinnerView.getViewTreeObserver();
                if (spinnerViewTreeObserver != null) {
                    spinnerViewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                PopupView popupView = (PopupView) target;
                View anchor = popupView.anchor;
                popupView.getClass();
                // getGlobalVisibleRect fills visibleRect and returns false when no part of the
                // anchor is visible. Only an attached, at least partly visible anchor keeps the
                // popup, after its content width is recomputed.
                if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(popupView.visibleRect)) {
                    popupView.computeContentWidth();
                    popupView.show();
                    return;
                } else {
                    popupView.dismiss();
                    return;
                }
        }
    }
}
