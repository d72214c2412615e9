/*
 * Builds and positions the list popup's view for a ListPopupWindow owner. createView must run
 * before show or updatePosition, because both use listView and popupView. show measures every
 * adapter item, lets the positioner clamp a left, a top and a size into the bounds, and stores the
 * result in contentRect. Without animation, the popup view goes straight into the owner's decor
 * container at that spot. With animation, it is wrapped in two RoundedClipLayouts sized to the
 * union of the owner's current content rect and this one, and a pre-draw listener runs the
 * expansion from the anchor. updatePosition repeats the measure-and-clamp pass and resizes the
 * owner window.
 */
package popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.xiaomi.bsgamecenter.R;

import theme.ThemeResolver;
import positioning.BasePositioner;
import positioning.PositionState;
import positioning.Positioner;

import miuix.smooth.SmoothContainerDrawable2;
import miuix.smooth.SmoothFrameLayout2;

/**
 * 列表弹出内容的创建与展示逻辑，负责根据锚点矩形、视图范围和补间参数放置下拉菜单。
 */
public final class ListPopupContent {

    public SmoothFrameLayout2 popupView;
    public ListView listView;
    public ListAdapter adapter;
    /**
     * Placement state shared with the positioner; show and updatePosition overwrite its sizes, and
     * the clamps may rewrite its width and height.
     */
    public PositionState placement;
    public PopupTransition animator;
    // 测量列表项时使用的最小宽度，-1 表示不限制
    public int minWidth = -1;
    /**
     * Last computed popup rectangle in window coordinates; the owner reads it for sizing, and the
     * animated path reads it to build the union.
     */
    public final Rect contentRect = new Rect();
    // 是否正在执行展开或收起动画
    public boolean animating = false;
    public int paddingRight;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingTop;
    public int elevation;
    public AdapterView.OnItemClickListener itemClickListener;
    public int elevationOffset;
    public Positioner positioner;
    public final Context context;
    /**
     * The owner's popupContent and shownContent fields may point at this object or at another
     * instance, and the animated show reads both.
     */
    public final ListPopupWindow owner;
    public View anchor;

    public ListPopupContent(ListPopupWindow owner, Context context, BasePositioner positioner) {
        this.owner = owner;
        this.context = context;
        this.positioner = positioner;
    }

    public ListPopupContent(ListPopupWindow owner, Context context,
                     BaseAdapter adapter, EdgeClampPositioner positioner, PositionState placement) {
        this.owner = owner;
        this.context = context;
        this.adapter = adapter;
        this.positioner = positioner;
        this.placement = placement;
    }

    public final void createView() {
        // The root view is inflated and styled only once; later calls only rebind the list.
        if (popupView == null) {
            View contentRoot = LayoutInflater.from(context).inflate(R.layout.miuix_smooth_checkbox_item_list_background, null);
            Drawable background = ThemeResolver.resolve(context, R.attr.miuixSmoothPopupBackground);
            if (background instanceof SmoothContainerDrawable2) {
                SmoothContainerDrawable2 drawable = (SmoothContainerDrawable2) background;
                // The background takes the owner's corner radius, so it matches the clip layers
                // used during animation.
                drawable.d(owner.cornerRadius);
            }
            if (background != null) {
                contentRoot.setBackground(background);
            }
            popupView = (SmoothFrameLayout2) contentRoot;
            View contentContainer = contentRoot.findViewById(R.id.top_popup_item_layout);
            popupView.addOnLayoutChangeListener(new LayoutChangeListener(this, contentContainer));
        }

        // The list is looked up and rebound on every call, so the current adapter is set even when
        // the view already exists; without a list in the layout, no listeners or adapter are set.
        listView = popupView.findViewById(android.R.id.list);
        if (listView != null) {
            listView.setOnTouchListener(new ItemTouchListener(this, 0));
            listView.setOnItemClickListener(new HeaderAwareItemClickListener(this, 0));
            listView.setAdapter(adapter);
        }
    }

    public final void show(View anchor, FrameLayout decor, Rect visibleFrame, boolean animate) {
        Rect anchorRect = placement.anchorRect;
        // Moves all four edges of the anchor rectangle by minus clipMargin, changing
        // placement.anchorRect in place, so each animated call shifts it again.
        if (animate) {
            anchorRect.left -= owner.clipMargin;
            anchorRect.top -= owner.clipMargin;
            anchorRect.right -= owner.clipMargin;
            anchorRect.bottom -= owner.clipMargin;
        }
        // Sizes are refreshed first and prepare runs before the clamps; clampHorizontal and
        // clampVertical may shrink placement.width and height, so those are read only afterwards.
        placement.sizes = ListPopupWindow.measureItems(adapter, listView
                , context, placement.maxWidth, minWidth);
        positioner.prepare(placement);
        int positionLeft = positioner.clampHorizontal(placement);
        int positionTop = positioner.clampVertical(placement);

        int width = placement.width;
        int height = placement.height;
        int popupOffsetWidth = positionLeft + width;
        int popupOffsetHeight = positionTop + height;
        // With left 100, top 200, width 300 and height 400, contentRect becomes 100,200,400,600.
        contentRect.set(positionLeft, positionTop, popupOffsetWidth, popupOffsetHeight);
        if (owner.clipToAnchor) {
            ListPopupWindow.clampToAnchor(owner, placement, positionLeft, positionTop, width);
        }

        if (!animate) {
            FrameLayout.LayoutParams params;
            // 根据弹出位置相对锚点的方向设置缩放中心
            if (popupOffsetWidth / 2 > anchorRect.centerX()) {
                popupView.setPivotX(0);
            } else {
                popupView.setPivotX(width);
            }

            // The pivot goes to the top when the popup sits below the anchor's top, otherwise to
            // the bottom, so a scale grows away from the anchor.
            if (positionTop > anchorRect.top) {
                popupView.setPivotY(0);
            } else {
                popupView.setPivotY(height);
            }

            if (owner.clipToAnchor) {
                params = new FrameLayout.LayoutParams(width, height);
                // The margins are taken relative to visibleFrame, since in this mode the owner
                // window is placed at the visible frame's corner.
                params.leftMargin = positionLeft - visibleFrame.left;
                params.topMargin = positionTop - visibleFrame.top;
            } else {
                // Without clipping, the window is placed at contentRect itself, so no margins are
                // needed.
                params = new FrameLayout.LayoutParams(width, height);
            }
            popupView.setLayoutParams(params);
            ViewGroup container = owner.decorContainer;
            View targetView = popupView;
            if (container != null && targetView != null) {
                // The view is detached from any previous parent first, because addView throws when
                // the child already has a parent; index -1 appends it last.
                if (targetView.getParent() != null) {
                    ((ViewGroup) targetView.getParent()).removeView(targetView);
                }
                container.addView(targetView, -1);
            }
        } else {
            // 从锚点视图中view扩散出popupView
            Rect union = ListPopupWindow.unionRect(owner.popupContent.contentRect, contentRect);
            int unionWidth = union.width();
            int unionHeight = union.height();

            owner.backgroundView = new RoundedClipLayout(owner, context);
            owner.backgroundView.setBackgroundColor(0);
            owner.backgroundView.setRadius(owner.cornerRadius);
            // The background layer sits above the base elevation by twice elevationOffset.
            owner.backgroundView.setElevation(owner.elevation + 2 * owner.elevationOffset);
            // With an owner content rect of 100,100,300,400 and union left 50 and top 100, the
            // clip bounds become 50,0,250,300.
            int anchorInnerLeft = owner.popupContent.contentRect.left - union.left;
            int anchorInnerTop = owner.popupContent.contentRect.top - union.top;
            int anchorInnerWidth = anchorInnerLeft + owner.popupContent.contentRect.width();
            int anchorInnerHeight = anchorInnerTop + owner.popupContent.contentRect.height();
            owner.backgroundView.setBounds(anchorInnerLeft, anchorInnerTop, anchorInnerWidth, anchorInnerHeight);
            owner.backgroundView.updateClipPath();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(union.width(), union.height());
            params.leftMargin = union.left - visibleFrame.left;
            params.topMargin = union.top - visibleFrame.top;

            owner.backgroundView.setLayoutParams(params);
            decor.addView(owner.backgroundView);

            // Every anchor and content edge is rebased onto the union's top-left corner, so they
            // are valid inside the union-sized layouts.
            int anchorLeftOffset = anchorRect.left - union.left;
            int anchorTopOffset = anchorRect.top - union.top;
            int anchorRightOffset = anchorRect.right - union.left;
            int anchorBottomOffset = anchorRect.bottom - union.top;
            int contentLeftOffset = positionLeft - union.left;
            int contentTopOffset = positionTop - union.top;
            int contentRightOffset = popupOffsetWidth - union.left;
            int contentBottomOffset = popupOffsetHeight - union.top;
            // Holds the content's bottom offset; targetHeight and the pre-draw listener use it as
            // the bottom edge.
            int contentRight = contentBottomOffset;
            int contentLeft = contentLeftOffset;
            int contentTop = contentTopOffset;
            int contentRight2 = contentRightOffset;
            int anchorLeft = anchorLeftOffset;
            int anchorTop = anchorTopOffset;
            int anchorRight = anchorRightOffset;
            int anchorBottom = anchorBottomOffset;
            int targetWidth = contentRight2 - contentLeft;
            int targetHeight = contentRight - contentTop;
            // The popup view gets its final content size from the start, and only the clip bounds
            // around it change.
            params = new FrameLayout.LayoutParams(targetWidth, targetHeight);
            popupView.setLayoutParams(params);
            RoundedClipLayout clipLayout = new RoundedClipLayout(owner, context);
            clipLayout.setLayoutParams(new FrameLayout.LayoutParams(union.width(), union.height()));
            clipLayout.setBackgroundColor(0);
            // The inner clip starts at the anchor's rectangle, so at first only the anchor area of
            // the popup shows; the listener receives both the anchor edges and the content edges.
            clipLayout.setBounds(anchorLeft, anchorTop, anchorRight, anchorBottom);
            clipLayout.updateClipPath();
            clipLayout.addView(popupView);
            owner.backgroundView.addView(clipLayout);
            owner.contentView = clipLayout;

            animator = new PopupTransition(popupView);
            // layoutItems applies this width to the rows other than the header row.
            animator.targetWidth = width;

            // Both the owner's primary content and its shown content are flagged as animating, so
            // owner.shownContent must be non-null here.
            owner.popupContent.animating = true;
            owner.shownContent.animating = true;
            ViewTreeObserver vto = popupView.getViewTreeObserver();
            // The work is deferred to a pre-draw callback, which runs after the new views have
            // been laid out.
            vto.addOnPreDrawListener(
                    new DelayMarker(this, anchorRect, anchor, anchorInnerLeft, anchorInnerTop, anchorInnerWidth,
                            unionWidth, anchorInnerHeight, unionHeight,
                            anchorLeft, contentLeft, anchorTop, contentTop,
                            anchorRight, contentRight2, anchorBottom, contentRight));
        }
    }

    public final void updatePosition() {
        PositionState data = this.placement;
        // The visible frame is recomputed first, because clampToAnchor writes into
        // owner.visibleFrame.
        owner.visibleFrame = owner.computeVisibleFrame();
        data.sizes = ListPopupWindow.measureItems(adapter, listView, context, data.maxWidth, minWidth);
        positioner.prepare(data);
        int left = positioner.clampHorizontal(data);
        int top = positioner.clampVertical(data);
        int width = data.width;
        int height = data.height;
        contentRect.set(left, top, left + width, top + height);
        // With clipping, the window takes the visible frame's size and position, while update
        // receives the content's width and height.
        if (owner.clipToAnchor) {
            ListPopupWindow.clampToAnchor(owner, data, left, top, width);
            int popupWidth = owner.visibleFrame.width();
            int popupHeight = owner.visibleFrame.height();
            owner.setWidth(popupWidth);
            owner.setHeight(popupHeight);
            owner.update(owner.visibleFrame.left, owner.visibleFrame.top, contentRect.width(), contentRect.height());
        } else {
            // Without clipping, the window takes the content rect's size and position directly.
            int popupWidth = contentRect.width();
            int popupHeight = contentRect.height();
            owner.setWidth(popupWidth);
            owner.setHeight(popupHeight);
            owner.update(contentRect.left, contentRect.top, contentRect.width(), contentRect.height());
        }
    }
}
