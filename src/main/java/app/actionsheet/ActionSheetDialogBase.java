/*
 * Abstract base dialog that adds two public boolean flags to its superclass.
 */
package app.actionsheet;

import miuix.appcompat.app.p_2;

public abstract class ActionSheetDialogBase extends p_2 {
    public boolean autoCancel;
    public boolean animated;

    protected ActionSheetDialogBase() {
        super(null, 0);
    }
}
