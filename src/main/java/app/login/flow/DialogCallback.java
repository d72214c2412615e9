/*
 * Callback that LoginFlow passes into a ConfirmDialog, where the action code chooses what it does
 * to the owning LoginFlow. Codes 0 and 2 dismiss the owner's stored dialog, if there is one, and
 * finish its activity. Code 1 and every other code only clear the stored dialog reference.
 */
package app.login.flow;

import miuix.appcompat.app.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCallback implements Function0 {
    public final int action;
    public final LoginFlow owner;

    public DialogCallback(LoginFlow owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit;
        switch (i) {
            case 0:
                ConfirmDialog dialog = this.owner.dialog;
                // The field is null when no dialog has been stored or a clearing action has
                // already run, and the activity is finished either way.
                if (dialog != null) {
                    dialog.dialog.dismiss();
                }
                this.owner.activity.finish();
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.owner.dialog = null;
                unit = Unit.INSTANCE;
                break;
            case 2:
                ConfirmDialog dialog2 = this.owner.dialog;
                if (dialog2 != null) {
                    dialog2.dialog.dismiss();
                }
                this.owner.activity.finish();
                unit = Unit.INSTANCE;
                break;
            default:
                this.owner.dialog = null;
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
