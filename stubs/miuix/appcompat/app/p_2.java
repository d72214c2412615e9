// Stand-in for miuix.appcompat.app.AlertDialog: an AppCompat dialog.
package miuix.appcompat.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class p_2 extends AppCompatDialog {
    public p_2(Context context, int theme) {
        super(context, theme);
    }
}
