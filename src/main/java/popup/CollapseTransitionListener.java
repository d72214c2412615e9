/*
 * Animates a popup closing by interpolating rectangles, item-layout values and a radius from the
 * single "fraction" value that the animation reports on each frame. onUpdate resizes the owner's
 * background and content views, rebuilds their clip paths, and hands the frame's edges to the
 * PopupTransition so it can lay out the items. The animation can end by completing or by being
 * cancelled. Either way, the three views are taken out of the owner's decor container, so the
 * popup leaves the screen even if it is cut short.
 */
package popup;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.smooth.SmoothFrameLayout2;

/**
 * Drives the collapse animation from the single "fraction" value. Each bound moves linearly between
 * its from and to value. The background, frame and item layout are updated on every frame.
 */
public final class CollapseTransitionListener extends TransitionListener {
    /**
     * The popup whose background view, content view and decor container every frame and the final
     * cleanup act on.
     */
    public final ListPopupWindow owner;
    public final int fromLeft;
    public final int fromTop;
    public final int fromRight;
    public final int toRight;
    public final int fromBottom;
    public final int toBottom;
    public final int fromLeft2;
    public final int toLeft2;
    public final int fromTop2;
    public final int toTop2;
    public final int fromRight2;
    public final int toRight2;
    public final int fromBottom2;
    public final int toBottom2;
    public final int fromScaleX;
    public final int toScaleX;
    public final int fromScaleY;
    public final int toScaleY;
    public final int fromRadius;
    public final int toRadius;
    public final PopupTransition frameAnimator;
    public final SmoothFrameLayout2 layout;

    /**
     * The parameters come in from/to pairs, except left and top, which have no end value. right2
     * and bottom2 are the ends for right and bottom. left2 through bottom4 are the content frame's
     * four pairs. scaleX/scaleX2, scaleY/scaleY2 and radius/radius2 feed the item layout.
     */
    public CollapseTransitionListener(ListPopupWindow host, int left, int top, int right, int right2, int bottom, int bottom2, int left2, int left3, int top2, int top3, int right3, int right4, int bottom3, int bottom4, int scaleX, int scaleX2, int scaleY, int scaleY2, int radius, int radius2, PopupTransition frameAnimator, SmoothFrameLayout2 layout) {
        this.owner = host;
        this.fromLeft = left;
        this.fromTop = top;
        this.fromRight = right;
        this.toRight = right2;
        this.fromBottom = bottom;
        this.toBottom = bottom2;
        this.fromLeft2 = left2;
        this.toLeft2 = left3;
        this.fromTop2 = top2;
        this.toTop2 = top3;
        this.fromRight2 = right3;
        this.toRight2 = right4;
        this.fromBottom2 = bottom3;
        this.toBottom2 = bottom4;
        this.fromScaleX = scaleX;
        this.toScaleX = scaleX2;
        this.fromScaleY = scaleY;
        this.toScaleY = scaleY2;
        this.fromRadius = radius;
        this.toRadius = radius2;
        this.frameAnimator = frameAnimator;
        this.layout = layout;
    }

    @Override // miuix.animation.listener.TransitionListener
    public final void onCancel(Object target) {
        // onCancel does the same removal as onComplete, so a cut-short collapse does not leave the
        // popup's views attached.
        super.onCancel(target);
        ListPopupWindow host = this.owner;
        // The extra layout is removed first, then the content and background views.
        host.decorContainer.removeView(this.layout);
        host.decorContainer.removeView(host.contentView);
        host.decorContainer.removeView(host.backgroundView);
    }

    @Override // miuix.animation.listener.TransitionListener
    public final void onUpdate(Object target, Collection<UpdateInfo> updateList) {
        super.onUpdate(target, updateList);
        // If no "fraction" entry is present in this update, the frame is skipped and every view
        // keeps its previous bounds.
        UpdateInfo info = UpdateInfo.findByName((Collection) updateList, "fraction");
        if (info != null) {
            float fraction = info.getFloatValue();
            // The background's left and top run from 0 at fraction 0 up to fromLeft and fromTop at
            // fraction 1. With fromLeft 48 and fraction 0.5, left is 24. The int cast truncates
            // toward zero.
            int backgroundLeft = (int) ((((float) this.fromLeft) * fraction) + 0.0f);
            int backgroundTop = (int) ((((float) this.fromTop) * fraction) + 0.0f);
            // Right and bottom use plain linear interpolation. With fromRight 400, toRight 200 and
            // fraction 0.25, right is 400 - 50 = 350.
            int backgroundRight = (int) (((float) this.fromRight) + (((float) (this.toRight - this.fromRight)) * fraction));
            int backgroundBottom = (int) (((float) this.fromBottom) + (((float) (this.toBottom - this.fromBottom)) * fraction));
            ListPopupWindow host = this.owner;
            host.backgroundView.setBounds(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom);
            // updateClipPath follows each setBounds so the clip rebuilt this frame matches the
            // rectangle just stored.
            host.backgroundView.updateClipPath();
            int frameLeft = (int) (((float) this.fromLeft2) + (((float) (this.toLeft2 - this.fromLeft2)) * fraction));
            int frameTop = (int) (((float) this.fromTop2) + (((float) (this.toTop2 - this.fromTop2)) * fraction));
            int frameRight = (int) (((float) this.fromRight2) + (((float) (this.toRight2 - this.fromRight2)) * fraction));
            int frameBottom = (int) (((float) this.fromBottom2) + (((float) (this.toBottom2 - this.fromBottom2)) * fraction));
            host.contentView.setBounds(frameLeft, frameTop, frameRight, frameBottom);
            host.contentView.updateClipPath();
            int contentLeft = frameLeft;
            // These values go into the item layout's last two arguments. Despite the names, they
            // are interpolated like every other bound.
            int originScaleX = (int) (((float) this.fromScaleX) + (((float) (this.toScaleX - this.fromScaleX)) * fraction));
            int originScaleY = (int) (((float) this.fromScaleY) + (((float) (this.toScaleY - this.fromScaleY)) * fraction));
            int originRadius = (int) (((float) this.fromRadius) + (((float) (this.toRadius - this.fromRadius)) * fraction));
            // Items are laid out against the frame's left, top and right edges. The interpolated
            // radius is the fourth argument, and the two origin values come last.
            this.frameAnimator.layoutItems(contentLeft, frameTop, frameRight, originRadius, originScaleX, originScaleY);
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public final void onComplete(Object target) {
        // Completion removes the same three views as cancellation.
        super.onComplete(target);
        ListPopupWindow host = this.owner;
        host.decorContainer.removeView(this.layout);
        host.decorContainer.removeView(host.contentView);
        host.decorContainer.removeView(host.backgroundView);
    }
}
