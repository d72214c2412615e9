// Stand-in for miuix.appcompat.app.AlertDialog: an AppCompat dialog. The one-letter methods are the
// miuix names of the Dialog callbacks a subclass reaches through them (p/q/r/s/t/u: attached,
// create, detached, start, stop, show; m: key dispatch), k() is the owner activity, j(view)
// dismisses with the exit animation (i(view), which a subclass may run first) and h(view) at once;
// i_2 is the callback an animated dismiss ends with; g, when l() says the dialog floats, is told
// of its start and stop.
package miuix.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public class p_2 extends AppCompatDialog {
    public u0_2 g;
    /** Bound to the decor view while the dialog is attached. */
    public final Object h = this;
    public final Runnable i_2 = () -> h(null);

    public p_2(Context context, int theme) {
        super(context, theme);
    }

    public boolean l() {
        return g != null;
    }

    public Activity k() {
        return getOwnerActivity();
    }

    public void h(View decorView) {
        super.dismiss();
    }

    public void i(View decorView) {
        h(decorView);
    }

    public void j(View decorView) {
        i(decorView);
    }

    public boolean m(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public void p() {
        super.onAttachedToWindow();
    }

    public void q(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void r() {
        super.onDetachedFromWindow();
    }

    public void s() {
        super.onStart();
    }

    public void t() {
        super.onStop();
    }

    public void u() {
        super.show();
    }
}
