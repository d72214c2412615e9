// Stand-in for the miuix host a bottom sheet is laid out in.
package popup;

public class UiHost {
}
