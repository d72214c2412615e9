// Stand-in for miuix.appcompat.app.AppCompatActivity: a FragmentActivity whose delegate c says
// whether it runs in a floating window.
package miuix.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class s_2 extends FragmentActivity {
    public final v_2 c = new v_2();

    {
        c.a = this;
    }
}
