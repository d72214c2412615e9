/*
 * Places a popup at its anchor's left and top edges, shifts it left when it would pass the right
 * bound and up when it would pass the bottom, and shrinks the width or height when the bounds are
 * too small to hold it.
 */
package popup;

import android.graphics.Rect;

import positioning.BasePositioner;
import positioning.PositionState;

/**
 * 处理边缘受限弹出的定位。
 * 它可以在达到屏幕边缘时钳制首选位置并缩小宽度。
 */
public final class EdgeClampPositioner extends BasePositioner {

    public EdgeClampPositioner(int mode) {
        super(mode);
    }

    @Override
    public final int clampHorizontal(PositionState c) {
        Rect anchor = c.anchorRect;
        Rect bounds = c.bounds;
        int menuWidth = c.width;
        int left = anchor.left;
        // With bounds 0..1000, anchor.left 900 and width 300, the right edge 1200 overflows, so
        // left becomes 700, right 1000, and the width stays 300.
        int right = anchor.left + menuWidth;
        if (right > bounds.right) {
            left = bounds.right - menuWidth;
            right = bounds.right;
        }
        if (left < bounds.left) {
            left = bounds.left;
        }
        c.width = right - left;
        return left;
    }

    @Override
    public final int clampVertical(PositionState c) {
        Rect anchor = c.anchorRect;
        Rect bounds = c.bounds;
        int menuHeight = c.height;
        if (anchor.top + menuHeight < bounds.bottom) {
            return anchor.top;
        }
        int top = bounds.bottom - menuHeight;
        // The menu is taller than the bounds: it is pinned to the top, and its height shrinks to
        // the full height of the bounds.
        if (top < bounds.top) {
            c.height = bounds.bottom - bounds.top;
            top = bounds.top;
        }
        return top;
    }
}
