/*
 * Animates a popup opening, driven by the "fraction" value that the animation reports on each
 * frame. The DelayMarker supplies the start and end rectangles for the background and the content
 * frame. This listener adds the origin x, origin y and width used for the item layout. Each frame
 * resizes the owning window's background and content views, rebuilds their clip paths, and lays
 * out the items through the content's animator.
 */
package popup;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * Drives the expand animation from the "fraction" value, moving the marker's start bounds toward
 * its end bounds. Both end and cancel clear the animating flags that LayoutChangeListener checks.
 */
public final class ExpandTransitionListener extends TransitionListener {
    /**
     * The marker that supplies the start and end bounds and leads to the content and its owning
     * window.
     */
    public final DelayMarker owner;
    public final int fromX;
    public final int toX;
    public final int fromY;
    public final int toY;
    public final int fromWidth;
    public final int toWidth;

    /**
     * The arguments come in from/to pairs, in order: origin x, origin y and width.
     */
    public ExpandTransitionListener(DelayMarker host, int i, int i2, int i3, int i4, int i5, int i6) {
        this.owner = host;
        this.fromX = i;
        this.toX = i2;
        this.fromY = i3;
        this.toY = i4;
        this.fromWidth = i5;
        this.toWidth = i6;
    }

    @Override // miuix.animation.listener.TransitionListener
    public final void onCancel(Object target) {
        super.onCancel(target);
        DelayMarker marker = this.owner;
        ListPopupWindow host = marker.content.owner;
        // The main content and any open submenu content both lose their animating flag, because
        // either could have started this animation.
        host.popupContent.animating = false;
        if (host.shownContent != null) {
            host.shownContent.animating = false;
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public final void onUpdate(Object target, Collection<UpdateInfo> updateList) {
        super.onUpdate(target, updateList);
        UpdateInfo info = UpdateInfo.findByName((Collection) updateList, "fraction");
        if (info != null) {
            float fraction = info.getFloatValue();
            DelayMarker marker = this.owner;
            // The background's left and top have no end value here. They shrink from the marker's
            // start values to 0.
            int startLeft = marker.backgroundStartLeft;
            int startTop = marker.backgroundStartTop;
            // The right and bottom edges move linearly from the start to the end value. With start
            // 200, end 500 and fraction 0.5, the edge is 350.
            int backgroundRight = (int) (((float) marker.backgroundStartRight) + (((float) (marker.backgroundEndRight - marker.backgroundStartRight)) * fraction));
            int backgroundBottom = (int) (((float) marker.backgroundStartBottom) + (((float) (marker.backgroundEndBottom - marker.backgroundStartBottom)) * fraction));
            ListPopupContent content = marker.content;
            // the background grows out to the union's origin
            content.owner.backgroundView.setBounds((int) ((((float) (0 - startLeft)) * fraction) + ((float) startLeft)), (int) ((((float) (0 - startTop)) * fraction) + ((float) startTop)), backgroundRight, backgroundBottom);
            content.owner.backgroundView.updateClipPath();
            // The content frame moves linearly along all four edges between the marker's start and
            // end rectangles.
            int frameLeft = (int) (((float) marker.startLeft) + (((float) (marker.endLeft - marker.startLeft)) * fraction));
            int frameTop = (int) (((float) marker.startTop) + (((float) (marker.endTop - marker.startTop)) * fraction));
            int frameRight = (int) (((float) marker.startRight) + (((float) (marker.endRight - marker.startRight)) * fraction));
            int frameBottom = (int) (((float) marker.startBottom) + (((float) (marker.endBottom - marker.startBottom)) * fraction));
            content.owner.contentView.setBounds(frameLeft, frameTop, frameRight, frameBottom);
            content.owner.contentView.updateClipPath();
            // Example: fromX 10, toX 30 and fraction 0.25 give an origin x of 15. The int cast
            // truncates toward zero.
            int originX = (int) (((float) this.fromX) + (((float) (this.toX - this.fromX)) * fraction));
            int originY = (int) (((float) this.fromY) + (((float) (this.toY - this.fromY)) * fraction));
            int width = (int) (((float) this.fromWidth) + (((float) (this.toWidth - this.fromWidth)) * fraction));
            // Here the fourth argument is the interpolated width, where the collapse animation
            // passes a radius. The origin x and y go last.
            content.animator.layoutItems(frameLeft, frameTop, frameRight, width, originX, originY);
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public final void onComplete(Object target) {
        super.onComplete(target);
        DelayMarker marker = this.owner;
        ListPopupWindow host = marker.content.owner;
        // Completion clears the same flags as cancellation, so a later layout change can enable
        // scrolling again.
        host.popupContent.animating = false;
        if (host.shownContent != null) {
            host.shownContent.animating = false;
        }
    }
}
