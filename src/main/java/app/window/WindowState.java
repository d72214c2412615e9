/*
 * Plain mutable holder for a window's enabled and visible flags, minimum and maximum sizes, grid
 * rows and columns, and scale.
 */
package app.window;

import android.graphics.Point;

public final class WindowState {
    public boolean enabled;
    public Point maxSize;
    public Point minSize;
    public int rows;
    public int columns;
    public float scale;
    public boolean visible;
}
