// Stand-in for miuix's default PopupPositionStrategy: the popup takes its widest item, opens at
// the anchor on its gravity side and below it (above when there is no room), inside the bounds.
package positioning;

import android.view.Gravity;

public class BasePositioner implements Positioner {
    public final int mode;

    public BasePositioner(int mode) {
        this.mode = mode;
    }

    @Override
    public void prepare(PositionState state) {
        int width = 0;
        int total = 0;
        if (state.sizes != null) {
            for (int[] size : state.sizes) {
                width = Math.max(width, Math.min(size[0], state.maxWidth));
                total += size[1];
            }
        }
        state.contentHeight = total;
        state.width = state.popupWidth = Math.max(width, state.minWidth);
        int room = state.bounds.height() - state.padding.top - state.padding.bottom;
        state.height = Math.min(total, Math.min(state.maxHeight, room));
    }

    @Override
    public int clampHorizontal(PositionState state) {
        int left;
        int horizontal = Gravity.getAbsoluteGravity(state.gravity, state.layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.RIGHT) {
            left = state.anchorRect.right - state.width;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = state.anchorRect.centerX() - state.width / 2;
        } else {
            left = state.anchorRect.left;
        }
        int min = state.bounds.left + state.padding.left;
        int max = state.bounds.right - state.padding.right - state.width;
        return Math.max(min, Math.min(left, max));
    }

    @Override
    public int clampVertical(PositionState state) {
        int top = state.bounds.top + state.padding.top;
        int bottom = state.bounds.bottom - state.padding.bottom;
        if (state.anchorRect.bottom + state.height <= bottom) {
            return state.anchorRect.bottom;
        }
        if (state.anchorRect.top - state.height >= top) {
            return state.anchorRect.top - state.height;
        }
        return Math.max(top, bottom - state.height);
    }

    @Override
    public boolean isOverflowing(int availableHeight, PositionState state) {
        return state.contentHeight > availableHeight;
    }
}
