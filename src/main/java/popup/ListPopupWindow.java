/*
 * Shows an adapter-backed list next to an anchor view, and collapses any secondary shown content
 * back with animation. show attaches to the anchor, takes the visible frame as the placement
 * bounds minus padding, and creates a full-size decor container once. popupContent then builds,
 * measures and places the list, and the window is sized to the visible frame or to the content,
 * plus clipMargin on each side. The window's padding equals clipMargin. dismissWithAnimation
 * springs shownContent's geometry back toward the anchor, while onAnchorChanged and update rerun
 * popupContent.updatePosition.
 */
package popup;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.xiaomi.bsgamecenter.R;

import popupbase.AnchorTracker;
import popup2.ItemHolder;
import popupanim.PopupAnimator;
import attach.DelayedAttachListener;
import positioning.BasePositioner;
import positioning.PositionState;
import positioning.Positioner;
import app.insets.DispatchRunnable;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.property.ViewProperty;
import miuix.smooth.SmoothFrameLayout2;
import miuix.view.HapticCompat;

/**
 * 展示基于列表的弹出内容时使用的窗口类型。
 * 它集中管理锚点测量、尺寸更新、点击分发和弹出打开逻辑。
 */
public final class ListPopupWindow extends ItemHolder {
    public static final int NO_STATE;
    public final ListPopupContent popupContent;
    public MenuItemClickListener animHelper;
    /**
     * Read once from a dimension resource; the backgrounds and clip layers use it.
     */
    public final float cornerRadius;
    public View anchorView;
    /**
     * The secondary content that is currently expanded, or null; dismissWithAnimation clears it.
     */
    public ListPopupContent shownContent;
    /**
     * Union-sized layer that the animated show adds to the decor; it holds the clip layout.
     */
    public RoundedClipLayout backgroundView;
    public RoundedClipLayout contentView;
    public FrameLayout decorContainer;
    public Rect visibleFrame;
    /**
     * When true, the window covers the visible frame and the list is placed inside it with
     * margins; when false, the window fits the content rect.
     */
    public boolean clipToAnchor = true;
    /**
     * Space in pixels around the content on each side, used as the window padding;
     * setClippingEnabled switches it between 0 and 35.
     */
    public int clipMargin = 35;
    public EdgeClampPositioner positioner;

    static {
        NO_STATE = 0;
    }

    public ListPopupWindow(Context context, View anchorView) {
        super(context, anchorView);
        useDecor = true;
        // Starts with a BasePositioner in mode 0, which setCallback can replace.
        BasePositioner generic = new BasePositioner(0);
        this.popupContent = new ListPopupContent(this, this.context, generic);
        this.cornerRadius = this.context.getResources().getDimension(R.dimen.miuix_popup_round_corner);
    }

    public static int[][] measureItems(ListAdapter adapter, ViewGroup parent, Context context, int maxWidth, int minWidth) {
        // Integer.MIN_VALUE has MeasureSpec.AT_MOST's bit pattern, so no item may be wider than
        // maxWidth; a mode of 0 is UNSPECIFIED, so each item picks its own height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        int[][] sizes = new int[count][2];
        // One view is passed back through getView for each item, so an adapter that reuses
        // convertView does not inflate a view per row.
        View recycle = null;
        for (int i = 0; i < count; i++) {
            // A parent is created only when none is given and the adapter has items; an empty
            // adapter yields a zero-length array.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            recycle = adapter.getView(i, recycle, parent);
            recycle.measure(widthSpec, heightSpec);
            int w = recycle.getMeasuredWidth();
            // -1 means no minimum; with minWidth 200, a measured 120 becomes 200, while 250 stays
            // 250.
            if (minWidth != -1) {
                w = Math.max(w, minWidth);
            }
            sizes[i][0] = w;
            sizes[i][1] = recycle.getMeasuredHeight();
        }
        return sizes;
    }

    public static void clampToAnchor(ListPopupWindow window, PositionState c, int left, int top, int width) {
        Rect visibleRect = window.visibleFrame;
        int maxW = c.maxWidth;
        int contentH = c.contentHeight;
        // When the content would pass the frame's bottom, the top is pulled up by the overflow:
        // top 500, height 400 and bottom 800 give top 400, with the bottom kept; otherwise the
        // frame fits the content's vertical span exactly.
        int bottom = top + contentH;
        if (bottom > visibleRect.bottom) {
            visibleRect.top = visibleRect.bottom - bottom + top;
        } else {
            visibleRect.top = top;
            visibleRect.bottom = top + contentH;
        }
        // Masking with 7 keeps the horizontal gravity; 1 is CENTER_HORIZONTAL, which leaves the
        // horizontal edges alone.
        int abs = Gravity.getAbsoluteGravity(c.gravity, c.layoutDirection) & 7;
        if (abs == 1) {
            return;
        }
        // Left or other gravity: the frame starts at the content's left edge and extends at most
        // maxWidth to the right, never past its current right edge.
        if (abs != 5) {
            visibleRect.left = left;
            visibleRect.right = Math.min(left + maxW, visibleRect.right);
            return;
        }
        // RIGHT (5): the frame ends at the content's right edge and extends at most maxWidth to
        // the left, never past its current left edge.
        visibleRect.right = left + width;
        visibleRect.left = Math.max(left - maxW, visibleRect.left);
    }

    public static void dismissWithAnimation(final ListPopupWindow window) {
        // With no secondary content shown, nothing collapses and nothing is announced.
        if (window.shownContent == null) {
            return;
        }

        // The divider is made visible and then faded to 0 through AUTO_ALPHA, while the primary
        // popup scales back to 1.
        window.shownContent.popupView.findViewById(R.id.top_popup_item_divider)
                .setVisibility(0);
        Folme.useAt(window.popupContent.popupView)
                .state()
                .to(new Object[]{ViewProperty.SCALE_X, 1.0f, ViewProperty.SCALE_Y, 1.0f, PopupTransition.scaleConfig});
        Folme.useAt(
                        window.popupContent.popupView.findViewById(R.id.top_popup_item_divider))
                .state()
                .to(ViewProperty.AUTO_ALPHA, 0.0f, PopupTransition.scaleConfig);

        PositionState state = window.shownContent.placement;
        final SmoothFrameLayout2 curPopupLayout = window.shownContent.popupView;
        final PopupTransition springHelper = window.shownContent.animator;
        // The layout's width when the collapse starts becomes the row width that layoutItems
        // applies.
        springHelper.targetWidth = curPopupLayout.getWidth();

        Rect arrowRect = state.anchorRect;
        Rect prevPopupRect = window.shownContent.contentRect;
        Rect curPopupRect = window.popupContent.contentRect;
        // The union of the primary and shown rectangles is rebuilt, so the collapse works in the
        // same space the expansion used.
        Rect commonRect = unionRect(curPopupRect, prevPopupRect);
        final int commonWidth = commonRect.width();
        final int commonHeight = commonRect.height();

        // Start and end edges for the listener: the primary content's rect inside the union, the
        // shown layout's current edges, and the anchor's rect inside the union.
        final int insideLeft = curPopupRect.left - commonRect.left;
        final int insideTop = curPopupRect.top - commonRect.top;
        int insideRight = insideLeft + curPopupRect.width();
        int insideBottom = insideTop + curPopupRect.height();
        final int beforeLeft = curPopupLayout.getLeft();
        int beforeTop = curPopupLayout.getTop();
        int beforeRight = curPopupLayout.getRight();
        int beforeBottom = curPopupLayout.getBottom();

        final int arrowLeft = arrowRect.left - commonRect.left;
        final int arrowTop = arrowRect.top - commonRect.top;
        final int arrowRight = arrowRect.right - commonRect.left;
        final int arrowBottom = arrowRect.bottom - commonRect.top;

        // The shown content's anchor must be a ViewGroup for this cast.
        ViewGroup anchorGroup = (ViewGroup) window.shownContent.anchor;
        final int paddingTop = window.shownContent.paddingTop;
        final int elevation = window.shownContent.elevation;
        final int elevationOffset = window.shownContent.elevationOffset;
        final int paddingRight = window.shownContent.paddingRight;
        final int paddingBottom = window.shownContent.paddingBottom;
        final int paddingLeft = window.shownContent.paddingLeft;

        // Style 0 is SCROLLBARS_INSIDE_OVERLAY.
        window.shownContent.listView.setScrollBarStyle(0);
        window.shownContent.animating = true;

        // setTo resets fraction to 0 first, so every collapse springs from 0 to 1 even if an
        // earlier run left it at 1.
        Folme.useValue(springHelper)
                .setTo(new Object[]{"fraction", 0.0f})
                .to("fraction", 1.0f, new AnimConfig()
                        .addListeners(new CollapseTransitionListener(window,
                                insideLeft, insideTop, commonWidth, insideRight,
                                commonHeight, insideBottom, beforeLeft, arrowLeft,
                                beforeTop, arrowTop, beforeRight,
                                arrowRight, beforeBottom, arrowBottom, elevation, paddingTop, elevationOffset,
                                paddingRight, paddingBottom, paddingLeft, springHelper, curPopupLayout))
                        .setEase(-2, 0.95f, 0.2f));
        // The radius is applied at once, then the corner animates to 0 with scaleConfig and the
        // arrow rotation with cornerConfig.
        curPopupLayout.setCornerRadius(springHelper.cornerRadius);
        Folme.useValue(springHelper).to(springHelper.cornerProperty, 0.0f, PopupTransition.scaleConfig);
        Folme.useValue(springHelper).to(springHelper.arrowProperty, 0.0f, springHelper.cornerConfig);
        // Cleared while the animation still runs, so a second call returns early; the listener
        // works from the values captured above.
        window.shownContent = null;
        View popupView = window.popupContent.popupView;
        if (popupView != null) {
            // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, which restores the primary popup for
            // accessibility services.
            popupView.setImportantForAccessibility(1);
        }
        View anchor = window.anchorView;
        if (anchor != null) {
            anchor.post(new DispatchRunnable(window, 1));
        }
        String string = window.context.getResources().getString(R.string.miuix_item_has_been_collapsed);
        View view = window.popupContent.popupView;
        if (view != null) {
            view.announceForAccessibility(string);
        }
    }

    /**
     * Returns a new rect and leaves both inputs unchanged; 0,0,100,100 and 50,-20,200,80 give
     * 0,-20,200,100.
     */
    public static Rect unionRect(Rect rect1, Rect rect2) {
        Rect unionRect = new Rect();
        unionRect.left = Math.min(rect1.left, rect2.left);
        unionRect.top = Math.min(rect1.top, rect2.top);
        unionRect.right = Math.max(rect1.right, rect2.right);
        unionRect.bottom = Math.max(rect1.bottom, rect2.bottom);
        return unionRect;
    }

    @Override
    public final void onAnchorAttach(int gravity) {
        // The tracker is created once, on the parent of the anchor's item layout, so the anchor
        // must contain that id.
        if (!this.holderAttached && this.holder == null) {
            View parent = (View) anchor.findViewById(R.id.top_popup_item_layout).getParent();
            this.holder = new AnchorTracker(parent);
        }

        super.onAnchorAttach(gravity);
    }

    @Override
    public final void onAnchorChanged(View anchor) {
        popupContent.updatePosition();
    }

    public final Rect computeVisibleFrame() {
        Rect visibleFrame = new Rect();
        PositionState pos = placement.clone();
        Rect bounds = pos.bounds;
        Rect padding = pos.padding;
        // Bounds inset by padding: bounds 0,0,1080,2000 with 20 on each side give 20,20,1060,1980.
        visibleFrame.set(bounds.left + padding.left, bounds.top + padding.top, bounds.right - padding.right, bounds.bottom - padding.bottom);
        return visibleFrame;
    }

    public final void show(View anchorView) {
        this.attachTo(anchorView);
        PositionState pos = this.placement;
        this.prepareState(pos);
        // The frame is computed only after attachTo and prepareState have run on the placement.
        this.visibleFrame = this.computeVisibleFrame();

        // The container is created once at full size and left-to-right; clipping is turned off on
        // it and on its parent, so children may draw outside their bounds.
        if (this.decorContainer == null) {
            this.decorContainer = new FrameLayout(this.context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            this.decorContainer.setLayoutParams(params);
            this.setDecor(this.decorContainer);
            this.decorContainer.setLayoutDirection(0);
            this.decorContainer.setClipChildren(false);
            this.decorContainer.setClipToPadding(false);
            ((ViewGroup) this.decorContainer.getParent()).setClipChildren(false);
            ((ViewGroup) this.decorContainer.getParent()).setClipToPadding(false);
        }

        ListPopupContent listData = this.popupContent;
        listData.placement = pos;
        listData.createView();
        // The accessibility delegate is set only when a list view exists.
        if (listData.owner.popupContent != null && listData.listView != null) {
            ViewCompat.setAccessibilityDelegate(listData.listView, new DelayedAttachListener(listData, 2));
        }

        listData.show(anchorView, this.decorContainer, this.visibleFrame, false);
        listData.itemClickListener = new ItemClickDispatcher(this, 0);
        Rect anchor;
        int width;
        int height;
        // A 600 by 800 frame with margin 35 gives a 670 by 870 window shown at the frame's left
        // and top minus 35, so the 35 padding puts the content at the frame's corner.
        if (this.clipToAnchor) {
            width = this.visibleFrame.width();
            height = this.visibleFrame.height();
            this.setWidth(width + 2 * this.clipMargin);
            this.setHeight(height + 2 * this.clipMargin);
            this.showAtOffset(anchorView,
                    this.visibleFrame.left - this.clipMargin,
                    this.visibleFrame.top - this.clipMargin,
                    listData.contentRect);
        } else {
            anchor = listData.contentRect;
            width = anchor.width();
            height = anchor.height();
            this.setWidth(width + 2 * this.clipMargin);
            this.setHeight(height + 2 * this.clipMargin);
            this.showAtOffset(anchorView,
                    listData.contentRect.left - this.clipMargin,
                    listData.contentRect.top - this.clipMargin,
                    listData.contentRect);
        }
    }

    public final void showAtOffset(View anchor, int x, int y, Rect rec) {
        // The window gets base plus offset elevation only when shouldElevate is true; the popup
        // content always gets it, and the window view's own elevation is set to 0 after placement.
        boolean hasElevation = this.shouldElevate();
        int offset = this.elevationOffset;
        int baseElevation = this.elevation;
        if (hasElevation) {
            this.setElevation(baseElevation + offset);
        }

        applyElevation(this.popupContent.popupView, baseElevation + offset);
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        int width = this.getWidth();
        int height = this.getHeight();
        // When no rectangle is given, one is built from x, y and the current window size.
        if (rec == null) {
            rec = new Rect();
            rec.set(x, y, x + width, y + height);
        }
        int gravity = ItemHolder.computeGravity(anchorRect, rec, 0, anchor.getLayoutDirection());
        this.onAnchorAttach(gravity);
        boolean wasShowing = this.isShowing();
        View popup = this.popupView;
        // The haptic cue plays only when the window is newly shown, not when it is repositioned.
        if (!wasShowing) {
            HapticCompat.c(popup, miuix.view.d_2.A, miuix.view.d_2.n);
        }

        this.placeAt(anchor, x, y);
        popup.setElevation(0.0F);
        // The layout is updated when the tracker is already attached or no tracker exists.
        if (this.holderAttached || this.holder == null) {
            this.updateLayout(popup.getRootView());
        }

        PopupAnimator.register(this.context, this);
    }

    @Override
    public final void applyPadding() {
        View popup = this.popupView;
        // Padding of clipMargin on every side is set before the base padding logic runs.
        popup.setPadding(clipMargin, clipMargin, clipMargin, clipMargin);
        super.applyPadding();
    }

    @Override
    public final void setClippingEnabled(boolean enabled) {
        if (this.popupView != null) {
            // Enabled gives a margin of 0 and disabled gives 35; without a popup view, clipMargin
            // keeps its value.
            this.clipMargin = enabled ? 0 : 35;
            this.popupView.setPadding(this.clipMargin, this.clipMargin, this.clipMargin, this.clipMargin);
        }

        super.setClippingEnabled(enabled);
    }

    @Override
    public final void update() {
        this.popupContent.updatePosition();
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        // Only stored; it takes effect at the next createView or updatePosition.
        this.popupContent.adapter = adapter;
    }

    @Override
    public final void setCallback(Positioner callback) {
        this.popupContent.positioner = callback;
    }
}
