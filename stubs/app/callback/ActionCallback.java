// Stand-in for the miuix DropDownPreference adapter's item check: whether item i is the chosen one.
package app.callback;

public interface ActionCallback {
    boolean isItemEnabled(int position);
}
