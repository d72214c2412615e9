// Stand-in for the miuix listener (renamed package p2) that chains further listeners behind the first one.
package p2;

public class Callback {
    public Callback next;

    public void addListener(Callback listener) {
        if (next == null) {
            next = listener;
        } else {
            next.addListener(listener);
        }
    }
}
