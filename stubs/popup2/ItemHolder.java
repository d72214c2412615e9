// Stand-in for miuix's base list popup window (popupwidget ListPopup, also met as
// popupbase.BasePopupWindow): a PopupWindow whose content is a decor FrameLayout, placed from a
// PositionState measured around its anchor.
package popup2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import popupbase.AnchorTracker;
import positioning.PositionState;
import positioning.Positioner;

public class ItemHolder extends PopupWindow {
    public final Context context;
    /** The root of the window's content, which holds the decor; set by setDecor. */
    public View anchor;
    public View anchorView;
    public boolean useDecor;
    public PositionState placement = new PositionState();
    public AnchorTracker holder;
    public boolean holderAttached;
    public FrameLayout popupView;
    public int elevation;
    public int elevationOffset;
    public ListView list;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;
    public Positioner positioner;
    public int position;
    private final View.OnLayoutChangeListener anchorLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            if (isShowing() && (l != ol || t != ot || r != or || b != ob)) {
                onAnchorChanged(v);
            }
        }
    };

    public ItemHolder(Context context, View anchorView) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        float density = context.getResources().getDisplayMetrics().density;
        this.elevation = (int) (8 * density);
        this.elevationOffset = (int) (2 * density);
        int margin = (int) (8 * density);
        placement.padding.set(margin, margin, margin, margin);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void attachTo(View anchorView) {
        if (this.anchorView != null) {
            this.anchorView.removeOnLayoutChangeListener(anchorLayoutListener);
        }
        this.anchorView = anchorView;
        anchorView.addOnLayoutChangeListener(anchorLayoutListener);
    }

    public View getAnchorView() {
        return anchorView;
    }

    /** Fills the anchor rect and the bounds (the anchor window's visible frame), in screen pixels. */
    public void prepareState(PositionState state) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        state.anchorRect.set(location[0], location[1], location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());
        anchorView.getWindowVisibleDisplayFrame(state.bounds);
        state.maxWidth = state.bounds.width() - state.padding.left - state.padding.right;
        state.layoutDirection = anchorView.getLayoutDirection();
    }

    public void setDecor(FrameLayout decor) {
        popupView = new FrameLayout(context);
        popupView.addView(decor);
        anchor = popupView;
        applyPadding();
        setContentView(popupView);
    }

    public void applyPadding() {
        popupView.requestLayout();
    }

    public boolean shouldElevate() {
        return elevation > 0;
    }

    public static void applyElevation(View view, int elevation) {
        if (view != null) {
            view.setElevation(elevation);
        }
    }

    /** Where the popup lies against the anchor: the side it grows from, as Gravity bits. */
    public static int computeGravity(Rect anchorRect, Rect popupRect, int offset, int layoutDirection) {
        int horizontal = popupRect.centerX() + offset >= anchorRect.centerX() ? Gravity.LEFT : Gravity.RIGHT;
        int vertical = popupRect.top >= anchorRect.centerY() ? Gravity.TOP : Gravity.BOTTOM;
        return Gravity.getAbsoluteGravity(horizontal | vertical, layoutDirection);
    }

    public void onAnchorAttach(int gravity) {
        if (holder != null && !holderAttached) {
            holderAttached = holder.attach(this);
        }
    }

    public void onAnchorChanged(View anchor) {
    }

    public void placeAt(View anchor, int x, int y) {
        if (isShowing()) {
            update(x, y, getWidth(), getHeight());
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void updateLayout(View root) {
        root.requestLayout();
    }

    public void updatePosition(int position) {
        this.position = position;
        if (isShowing()) {
            update();
        }
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setCallback(Positioner positioner) {
        this.positioner = positioner;
    }

    @Override
    public void dismiss() {
        if (anchorView != null) {
            anchorView.removeOnLayoutChangeListener(anchorLayoutListener);
        }
        super.dismiss();
    }
}
