/*
 * Popup contract: dismiss with or without animation, take a menu, query state.
 */
package app.ui;

public interface PopupHost {
    void a(boolean animate);

    void e(D3.g_2 menu);

    boolean f();

    boolean isShowing();
}
