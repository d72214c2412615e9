// Stand-in for the miuix search action-mode controller: c is the action bar it animates.
package miuix.appcompat.internal.app.widget;

public class o_2 {
    public final Holder c;

    public o_2(ActionBarContainer container) {
        this.c = new Holder(container);
    }

    public static class Holder {
        public final ActionBarContainer b;

        public Holder(ActionBarContainer b) {
            this.b = b;
        }
    }
}
