// Stand-in for miuix's popup placement spec (HyperPopupWindow/ListPopup PopupSpec): the anchor,
// the bounds the popup must keep inside, and the sizes a Positioner computes from the items.
package positioning;

import android.graphics.Rect;

public final class PositionState implements Cloneable {
    public Rect anchorRect = new Rect();
    public Rect bounds = new Rect();
    public Rect padding = new Rect();
    public Rect contentRect = new Rect();
    public int[][] sizes;
    public int width;
    public int height;
    public int popupWidth;
    public int minWidth;
    public int maxWidth;
    public int maxHeight = Integer.MAX_VALUE;
    public int contentHeight;
    public int gravity;
    public int layoutDirection;

    @Override
    public PositionState clone() {
        try {
            PositionState copy = (PositionState) super.clone();
            copy.anchorRect = new Rect(anchorRect);
            copy.bounds = new Rect(bounds);
            copy.padding = new Rect(padding);
            copy.contentRect = new Rect(contentRect);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
