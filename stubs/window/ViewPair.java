// Stand-in for the miuix action-bar pair of view slots (the bar and its split part).
package window;

public class ViewPair {
    public ViewEntry primary;
    public ViewEntry secondary;
}
