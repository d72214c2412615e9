// Stand-in for miuix.appcompat.app.AppCompatActivity: a FragmentActivity whose delegate c says
// whether it runs in a floating window. r() is its content view, s() finishes it without the exit
// animation, c() finishes it at once, j() takes it out of the floating look.
package miuix.appcompat.app;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class s_2 extends FragmentActivity {
    public final v_2 c = new v_2();

    {
        c.a = this;
    }

    public View r() {
        return findViewById(android.R.id.content);
    }

    public void s() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void c() {
        super.finish();
    }

    public void j() {
        c.floatingWindowMode = false;
    }
}
