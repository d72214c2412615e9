/*
 * Drives a popup's grow-in from a per-frame fraction running from 0 to 1. The constructor records
 * the final bounds and a small start strip at the gravity corner. Each update interpolates left
 * and right, then derives the height from the width, so the aspect ratio moves from 0.2 to the
 * content's own. It lays out the scaled view's parent with those bounds and scales the view to
 * fit. It also changes the content's corner radius and raises the window dim. When the animation
 * tagged "end" completes, the parent snaps to the exact final bounds.
 */
package popup2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collection;

import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.smooth.SmoothContainerDrawable2;
import miuix.smooth.SmoothFrameLayout2;

public final class PopupAnimListener extends TransitionListener {
    public final PopupAnimState popup;
    public final View anchor;
    public final float minScale;
    /**
     * These are the final bounds the popup grows into.
     */
    public int rectLeft;
    public int rectTop;
    public int rectRight;
    public int rectBottom;
    /**
     * Holds the dim amount last sent to the window, so that small changes can be skipped.
     */
    public float startScale;
    /**
     * Dim reached at fraction 1; PopupPreDrawListener sets it after construction.
     */
    public float maxDim;
    public final float minRadius;
    public final float maxRadius;
    public float gravityY;
    public int startLeft;
    public int startTop;
    public int startRight;
    public int startBottom;
    public float scale;
    public int width;

    public PopupAnimListener(PopupAnimState popup, Rect rect, int gravDir, int gravHalf) {
        super();
        this.popup = popup;
        new ArrayList();
        this.rectLeft = rect.left;
        this.rectTop = rect.top;
        this.rectRight = rect.right;
        this.rectBottom = rect.bottom;
        Rect start = computeStartRect(rect, gravDir, gravHalf);
        this.startLeft = start.left;
        this.startTop = start.top;
        this.startRight = start.right;
        this.startBottom = start.bottom;
        View content = popup.contentView;
        this.width = content.getWidth();
        int height = content.getHeight();
        this.minScale = 0.2F;
        // Height over width of the content view, or 0 when its width is 0.
        this.scale = this.width == 0 ? 0.0f : height / (float) this.width;
        View anchorView = content.getRootView();
        this.anchor = anchorView;
        // The root's window params are kept on the popup state for dim updates; null turns those
        // updates off.
        if (anchorView.getLayoutParams() instanceof WindowManager.LayoutParams) {
            popup.layoutParams = (WindowManager.LayoutParams) anchorView.getLayoutParams();
        } else {
            popup.layoutParams = null;
        }
        Resources res = anchorView.getContext().getResources();
        float density = res.getDisplayMetrics().density;
        // 4dp and 16dp in pixels. The radius moves from maxRadius at fraction 0 to minRadius at
        // fraction 1.
        this.maxRadius = 4.0f * density;
        this.minRadius = 16.0f * density;
    }

    // Small strip of the final rect on the gravity side, from which the popup grows
    public final Rect computeStartRect(Rect rect, int preferredGravity, int padRatio) {
        // For example, a 200px wide rect gives overlap 30 and overlapY 6, and with left and top
        // gravity the strip is the rect's top-left 30 by 6 pixels. Left gravity (3) keeps the left
        // edge, and anything else anchors to the right. Top gravity keeps the top edge, and
        // anything else anchors to the bottom.
        int overlap = (int) ((float) rect.width() * 0.15f);
        int overlapY = overlap / 5;
        int horizontal = Gravity.getAbsoluteGravity(preferredGravity, padRatio) & 7;
        this.width = rect.width();
        this.scale = this.width == 0 ? 0.0f : rect.height() / (float) this.width;
        int left;
        int right;
        if (horizontal == 3) {
            left = rect.left;
            right = rect.right - (rect.width() - overlap);
        } else {
            left = rect.left + (rect.width() - overlap);
            right = rect.right;
        }
        int vertical = Gravity.getAbsoluteGravity(preferredGravity, padRatio) & Gravity.VERTICAL_GRAVITY_MASK;
        this.gravityY = vertical;
        int top;
        int bottom;
        if (vertical == Gravity.TOP) {
            top = rect.top;
            bottom = rect.bottom - (rect.height() - overlapY);
        } else {
            top = rect.top + (rect.height() - overlapY);
            bottom = rect.bottom;
        }
        return new Rect(left, top, right, bottom);
    }

    @Override
    public final void onComplete(Object animationTag) {
        if ("end".equals(animationTag)) {
            View root = (View) this.popup.scaledView.getParent();
            root.setLeftTopRightBottom(this.rectLeft, this.rectTop, this.rectRight, this.rectBottom);
        }
    }

    @Override
    public final void onUpdate(Object animationTag, Collection updates) {
        UpdateInfo info = UpdateInfo.findByName(updates, "fraction");
        if (info != null) {
            float progress = info.getFloatValue();
            // Only negative values are clamped; values above 1 pass through.
            if (progress < 0.0f) {
                progress = 0.0f;
            }
            // Interpolate the bounds from the start strip toward the final rect
            int left = (int) ((float) (this.rectLeft - this.startLeft) * progress + (float) this.startLeft);
            int right = (int) ((float) (this.rectRight - this.startRight) * progress + (float) this.startRight);
            // The ratio moves from minScale to scale and is applied to the current width, then
            // rounded by adding 0.5. For example, a width of 30 at fraction 0 gives
            // (int)(0.2*30+0.5) = 6.
            int scaledHeight = (int) (((this.scale - this.minScale) * progress + this.minScale) * (right - left) + 0.5f);
            int top;
            int bottom;
            // 48 is Gravity.TOP. Top gravity grows downward from the start top; otherwise the
            // popup grows upward from the start bottom.
            if (this.gravityY == 48.0F) {
                top = this.startTop;
                bottom = top + scaledHeight;
            } else {
                bottom = this.startBottom;
                top = bottom - scaledHeight;
            }
            View root = (View) this.popup.scaledView.getParent();
            if (root == null) {
                return;
            }
            root.setLeftTopRightBottom(left, top, right, bottom);

            // Scales by the current width over the content's full width, pivoted at the top-left
            // so the content lines up with the laid-out bounds.
            float widthRatio = (float) (right - left) / (float) this.width;
            this.popup.scaledView.setPivotX(0.0F);
            this.popup.scaledView.setPivotY(0.0F);
            this.popup.scaledView.setScaleX(widthRatio);
            this.popup.scaledView.setScaleY(widthRatio);
            View content = this.popup.contentView;
            SmoothFrameLayout2 smooth = content instanceof SmoothFrameLayout2 ? (SmoothFrameLayout2) content : null;
            if (smooth != null && this.minRadius != 0.0F) {
                float radius = (int) ((this.minRadius - this.maxRadius) * progress + this.maxRadius);
                smooth.setCornerRadius(radius);
                Drawable background = this.popup.contentView.getBackground();
                SmoothContainerDrawable2 smoothBg = background instanceof SmoothContainerDrawable2
                        ? (SmoothContainerDrawable2) background
                        : null;
                if (smoothBg != null) {
                    smoothBg.d(radius);
                }
            }
            // Update the window dim only on noticeable change
            float dim = this.maxDim * progress;
            // The 0.02 threshold limits window layout updates during the animation.
            if (Math.abs(dim - this.startScale) >= 0.02F) {
                this.startScale = dim;
                View anchorView = this.anchor;
                if (anchorView == null || !anchorView.isAttachedToWindow()) {
                    return;
                }
                WindowManager.LayoutParams lp = this.popup.layoutParams;
                if (lp != null) {
                    // 0x2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which makes dimAmount
                    // take effect.
                    lp.flags |= 0x2;
                    lp.dimAmount = dim;
                    ((WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE))
                            .updateViewLayout(anchorView, this.popup.layoutParams);
                }
            }
        }
    }
}
