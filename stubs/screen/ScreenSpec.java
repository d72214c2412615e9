// Stand-in for miuix's screen spec: flags whose low three bits give the window's width class.
package screen;

public class ScreenSpec {
    public int flags;

    public ScreenSpec(int flags) {
        this.flags = flags;
    }
}
