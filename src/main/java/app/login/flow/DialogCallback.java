package app.login.flow;

import androidx.recyclerview.widget.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import miuix.appcompat.app.p_2;

/**
 * Dialog button handler picked by action code; owner.dialog is shared with LoginFlow.
 */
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
        // Codes 0 and 2 dismiss any shown dialog and finish the activity; 1, 3 and any other code
        // only drop the dialog reference.
        switch (i) {
            case 0:
                u0_2 dialog = this.owner.dialog;
                // Null when no dialog is held; finish() still runs.
                if (dialog != null) {
                    ((p_2) dialog.b).dismiss();
                }
                this.owner.activity.finish();
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.owner.dialog = (u0_2) null;
                unit = Unit.INSTANCE;
                break;
            case 2:
                u0_2 dialog2 = this.owner.dialog;
                if (dialog2 != null) {
                    ((p_2) dialog2.b).dismiss();
                }
                this.owner.activity.finish();
                unit = Unit.INSTANCE;
                break;
            default:
                this.owner.dialog = (u0_2) null;
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
