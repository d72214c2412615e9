// Stand-in for the miuix action-sheet mask click: a tap outside the sheet cancels it when allowed.
package app.actionsheet;

import android.view.View;

public class MaskClickListener implements View.OnClickListener {
    public final DialogBuilder target;
    public final int kind;

    public MaskClickListener(DialogBuilder target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target.cancelOnTouchOutside) {
            target.dialog.cancel();
        }
    }
}
