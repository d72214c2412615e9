// Stand-in for the miuix dialog's full-screen expander, handed to the dialog's button-panel
// insets delegate.
package theme;

public interface ExpandHandler {
}
