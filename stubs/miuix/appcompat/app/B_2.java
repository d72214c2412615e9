// Stand-in for the miuix dialog's button-panel holder: a is the panel.
package miuix.appcompat.app;

public class B_2 {
    public final GroupButtonsPanel a;

    public B_2(GroupButtonsPanel a) {
        this.a = a;
    }
}
