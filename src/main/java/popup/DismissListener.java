/*
 * Dialog dismiss callback with two uses, chosen by kind. Kind 0 deactivates the spinner of a
 * SpinnerDialogPopup. Any other kind forwards the dismiss to the listener stored on a
 * DialogBuilder target. For the two action-sheet dialog types, forwarding is skipped while the
 * dialog's animation flag is set, and the flag is cleared afterwards. So a dismiss reported during
 * animation is dropped, and the next one goes through.
 */
package popup;

import android.content.DialogInterface;

import java.lang.reflect.Field;

import app.actionsheet.ActionSheetDialog;
import app.actionsheet.ActionSheetDialogBase;
import app.actionsheet.DialogBuilder;
import miuix.appcompat.widget.Spinner;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Spinner spinner = ((SpinnerDialogPopup) target).spinner;
                Field field = Spinner.j;
                // SpinnerDialogPopup.show registers kind 0. Every dismiss of its dialog, whether
                // by click or otherwise, therefore clears the spinner's activated state.
                spinner.setActivated(false);
                return;
            default:
                boolean inAnimation = false;
                if (dialogInterface instanceof ActionSheetDialogBase) {
                    ActionSheetDialogBase actionSheetDialogBase = (ActionSheetDialogBase) dialogInterface;
                    inAnimation = actionSheetDialogBase.animated;
                    // The builder's listener is read at dismiss time, so a listener set after the
                    // dialog was built still gets called.
                    DialogInterface.OnDismissListener onDismissListener = ((DialogBuilder) target).dismissListener;
                    if (onDismissListener != null && !inAnimation) {
                        onDismissListener.onDismiss(dialogInterface);
                        // autoCancel is cleared only when the dismiss was actually forwarded.
                        actionSheetDialogBase.autoCancel = false;
                    }
                    ((ActionSheetDialogBase) dialogInterface).animated = false;
                } else if (dialogInterface instanceof ActionSheetDialog) {
                    ActionSheetDialog actionSheetDialog = (ActionSheetDialog) dialogInterface;
                    inAnimation = actionSheetDialog.animating;
                    DialogInterface.OnDismissListener onDismissListener2 = ((DialogBuilder) target).dismissListener;
                    if (onDismissListener2 != null && !inAnimation) {
                        onDismissListener2.onDismiss(dialogInterface);
                        // As with the other action-sheet type, pendingDismiss is cleared only
                        // after a forwarded dismiss.
                        actionSheetDialog.pendingDismiss = false;
                    }
                    ((ActionSheetDialog) dialogInterface).animating = false;
                } else {
                    // Other dialogs have no animation flag, so their listener runs on every
                    // dismiss.
                    DialogInterface.OnDismissListener onDismissListener3 = ((DialogBuilder) target).dismissListener;
                    if (onDismissListener3 != null) {
                        onDismissListener3.onDismiss(dialogInterface);
                    }
                }
                return;
        }
    }
}
