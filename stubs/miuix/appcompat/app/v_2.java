// Stand-in for the miuix AppCompatActivity delegate (AppDelegate): a is its activity, n() is
// isInFloatingWindowMode.
package miuix.appcompat.app;

public class v_2 {
    public s_2 a;
    /** Set when the activity is shown as a floating window; a plain phone window is not. */
    public boolean floatingWindowMode;

    public boolean n() {
        return floatingWindowMode;
    }
}
