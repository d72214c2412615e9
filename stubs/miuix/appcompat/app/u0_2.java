// Stand-in for the miuix floating-dialog helper: t() when a floating dialog is created, v() and u()
// before and after it stops; here it only keeps whether the dialog is up.
package miuix.appcompat.app;

public class u0_2 {
    public boolean shown;

    public void t() {
        shown = true;
    }

    public void v() {
    }

    public void u() {
        shown = false;
    }
}
