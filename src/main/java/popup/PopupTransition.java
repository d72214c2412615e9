/*
 * Holds the animated state of one popup view: the spring configs, plus the corner radius and arrow
 * rotation written through its two AnimProperty instances. The popup is held through a weak
 * reference, so the transition does not keep it reachable. layoutItems applies one frame of the
 * transition, moving the popup through its layout margins and resizing the rows of its list.
 */
package popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import com.xiaomi.bsgamecenter.R;

import miuix.animation.base.AnimConfig;

/**
 * 封装弹出框过渡动画状态，管理弹簧动画参数与缩放、透明度相关配置。
 */
public final class PopupTransition {

    public static final AnimConfig defaultConfig;
    public static final AnimConfig scaleConfig;
    /**
     * -1 until a caller sets it; ListPopupContent and dismissWithAnimation set it to the popup
     * width.
     */
    public int targetWidth;
    public final AnimConfig arrowConfig;
    public final AnimConfig cornerConfig;
    public float cornerRadius;
    public float arrowRotation;
    /**
     * Filled on first use by AnimProperty kind 0.
     */
    public WeakReference<View> arrowRef;
    public final WeakReference<View> viewRef;
    public final AnimProperty arrowProperty;
    public final AnimProperty cornerProperty;

    static {
        defaultConfig = new AnimConfig();
        scaleConfig = new AnimConfig()
                .setEase(-2, 0.95f, 0.2f);
    }

    public PopupTransition(View view) {
        this.targetWidth = -1;
        cornerRadius = 0.0f;
        this.arrowRotation = 0.0f;
        this.arrowConfig = new AnimConfig()
                .setEase(-2, 0.95f, 0.2f);
        this.cornerConfig = new AnimConfig()
                .setEase(-2, 0.95f, 0.3f);
        this.viewRef = new WeakReference<>(view);
        this.arrowProperty = new AnimProperty("arrowRotation", 0);
        this.cornerProperty = new AnimProperty("corner", 1);
    }

    /**
     * The popup view must still exist, with FrameLayout params and a list child; only the header
     * row calls requestLayout here.
     */
    public final void layoutItems(int windowLeft, int windowTop, int windowRight, int windowHeight, int windowTop2, int windowBottom) {
        View view = viewRef.get();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = windowLeft;
        params.topMargin = windowTop;
        ViewGroup listView = view.findViewById(android.R.id.list);
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            AbsListView.LayoutParams lp = (AbsListView.LayoutParams) listView.getChildAt(i).getLayoutParams();
            // Other rows take targetWidth; the header row takes windowRight minus windowLeft as
            // its width (20 and 320 give 300), windowHeight as its height, and windowTop2 and
            // windowBottom as its top and bottom padding.
            if (child.getId() != R.id.top_popup_item_text_layout) {
                lp.width = this.targetWidth;
            } else {
                lp.width = windowRight - windowLeft;
                lp.height = windowHeight;
                child.setPadding(child.getPaddingLeft(), windowTop2, child.getPaddingRight(), windowBottom);
                child.requestLayout();
            }
        }
    }
}
