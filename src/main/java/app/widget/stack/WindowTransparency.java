/*
 * Two-valued flag telling whether a window is transparent or not.
 */
package app.widget.stack;

public enum WindowTransparency {
    TRANSPARENT,
    NOT_TRANSPARENT;

    WindowTransparency() {
    }
}
