// Stand-in for the miuix widget background pair (normal and secondary state).
package support;

public class PopupBackground {
    public ActionEntry primary;
    public ActionEntry secondary;
}
