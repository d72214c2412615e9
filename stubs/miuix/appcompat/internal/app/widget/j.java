// Stand-in for the miuix runnable holder that re-applies the search action-mode layout b.
package miuix.appcompat.internal.app.widget;

public class j {
    public final k_2 b;

    public j(k_2 b) {
        this.b = b;
    }
}
