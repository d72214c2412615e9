// Stand-in for the miuix action-bar transition callback: b(start, end) is told the new offsets of a
// moving action bar part, c() that its animation has ended.
package miuix.appcompat.internal.app.widget;

public interface h_2 {
    void b(int start, int end);

    void c();
}
