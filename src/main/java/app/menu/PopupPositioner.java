/*
 * Sizes a popup from its item sizes or, without them, from its content rectangle, then places it.
 * Horizontally it sits at the anchor plus an offset unless that comes within the popup width of
 * either display edge. Vertically it is centered on the anchor and kept inside the middle 80
 * percent of the display height.
 */
package app.menu;

import android.graphics.Rect;

import positioning.PositionState;
import positioning.Positioner;

public final class PopupPositioner implements Positioner {
    public int margin;
    public float offsetX;
    public float offsetY;

    @Override
    public final void prepare(PositionState spec) {
        // With item sizes, the width is the widest item capped at maxWidth and raised to at least
        // minWidth, and the height is the summed item height capped at maxHeight; items 120x40 and
        // 300x40 with maxWidth 250, minWidth 100 and maxHeight 60 give width 250, contentHeight 80
        // and height 60.
        int[][] itemSizes = spec.sizes;
        if (itemSizes != null) {
            int maxItemWidth = spec.maxWidth;
            int maxHeight = spec.maxHeight;
            int totalHeight = 0;
            int widest = 0;
            for (int[] size : itemSizes) {
                int width = size[0];
                int height = size[1];
                if (width > maxItemWidth) {
                    width = maxItemWidth;
                }
                widest = Math.max(width, widest);
                totalHeight += height;
            }
            spec.contentHeight = totalHeight;
            spec.height = totalHeight <= maxHeight ? totalHeight : maxHeight;
            spec.width = spec.popupWidth = Math.max(widest, spec.minWidth);
        } else {
            Rect rect = spec.contentRect;
            spec.contentHeight = rect.height();
            spec.width = rect.width();
            spec.height = rect.height();
        }
    }

    @Override
    public final int clampHorizontal(PositionState spec) {
        Rect anchorRect = spec.anchorRect;
        Rect displayRect = spec.bounds;
        int x = ((int) this.offsetX) + anchorRect.left;
        // Left wins when both tests hold. With display width 1000, popupWidth 300 and margin 16, x
        // 800 counts as near the right edge and returns 1000 - 16 - 300 = 684.
        boolean nearLeft = x <= spec.popupWidth;
        boolean nearRight = x >= displayRect.width() - spec.popupWidth;
        if (nearLeft) {
            return this.margin;
        }
        if (nearRight) {
            return (displayRect.width() - this.margin) - spec.popupWidth;
        }
        return x;
    }

    @Override
    public final int clampVertical(PositionState spec) {
        Rect anchorRect = spec.anchorRect;
        Rect displayRect = spec.bounds;
        // Example with display height 1000, anchor top 500, offsetY 0 and contentHeight 900: y
        // starts at 50, rises to 100, drops to 0 to fit under 900, and is raised to 100 again,
        // with height cut to 799.
        float y = ((((int) this.offsetY) + anchorRect.top) - (spec.contentHeight / 2));
        if (y < displayRect.height() * 0.1f) {
            y = displayRect.height() * 0.1f;
        }
        if (spec.contentHeight + y > displayRect.height() * 0.9f) {
            y = (displayRect.height() * 0.9f) - spec.contentHeight;
        }
        if (y < displayRect.height() * 0.1f) {
            y = displayRect.height() * 0.1f;
            spec.height = (int) (displayRect.height() * 0.79999995f);
        }
        return (int) y;
    }

    @Override
    public final boolean isOverflowing(int availableHeight, PositionState spec) {
        int contentHeight = spec.contentHeight;
        return contentHeight > availableHeight || contentHeight > spec.maxHeight;
    }
}
