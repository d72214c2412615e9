// Stand-in for the miuix AppCompatActivity delegate (AppDelegate): a is its activity, n() is
// isInFloatingWindowMode, I the activity identity, G its floating overlay.
package miuix.appcompat.app;

public class v_2 {
    public s_2 a;
    /** The activity's identity among floating activities. */
    public final String I = java.util.UUID.randomUUID().toString();
    /** The overlay of the floating page, when it has one. */
    public overlay.OverlayController G;

    /** Set when the activity is shown as a floating window; a plain phone window is not. */
    public boolean floatingWindowMode;

    public boolean n() {
        return floatingWindowMode;
    }
}
