// Stand-in for miuix HyperPopupWindow's one-shot pre-draw step that opens a child list: once the
// child is laid out in its clip layouts, it records the header row's start (the clicked row) and
// end paddings and height, then runs the open transition, the corner and arrow springs and shows
// the divider.
package popup;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.xiaomi.bsgamecenter.R;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.property.ViewProperty;

public final class DelayMarker implements ViewTreeObserver.OnPreDrawListener {
    public final ListPopupContent content;
    public final Rect anchorRect;
    public final View anchor;
    public final int backgroundStartLeft;
    public final int backgroundStartTop;
    public final int backgroundStartRight;
    public final int backgroundEndRight;
    public final int backgroundStartBottom;
    public final int backgroundEndBottom;
    public final int startLeft;
    public final int endLeft;
    public final int startTop;
    public final int endTop;
    public final int startRight;
    public final int endRight;
    public final int startBottom;
    public final int endBottom;

    public DelayMarker(ListPopupContent content, Rect anchorRect, View anchor,
                       int backgroundStartLeft, int backgroundStartTop, int backgroundStartRight, int backgroundEndRight,
                       int backgroundStartBottom, int backgroundEndBottom, int startLeft, int endLeft, int startTop,
                       int endTop, int startRight, int endRight, int startBottom, int endBottom) {
        this.content = content;
        this.anchorRect = anchorRect;
        this.anchor = anchor;
        this.backgroundStartLeft = backgroundStartLeft;
        this.backgroundStartTop = backgroundStartTop;
        this.backgroundStartRight = backgroundStartRight;
        this.backgroundEndRight = backgroundEndRight;
        this.backgroundStartBottom = backgroundStartBottom;
        this.backgroundEndBottom = backgroundEndBottom;
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startTop = startTop;
        this.endTop = endTop;
        this.startRight = startRight;
        this.endRight = endRight;
        this.startBottom = startBottom;
        this.endBottom = endBottom;
    }

    @Override
    public boolean onPreDraw() {
        content.popupView.getViewTreeObserver().removeOnPreDrawListener(this);
        View header = content.popupView.findViewById(R.id.top_popup_item_text_layout);
        if (header == null) {
            header = anchor;
        }
        // Start values come from the clicked row, end values from the child's header row; the
        // collapse reads them back in reverse.
        content.paddingTop = anchor.getPaddingTop();
        content.elevation = header.getPaddingTop();
        content.paddingRight = anchor.getPaddingBottom();
        content.elevationOffset = header.getPaddingBottom();
        content.paddingLeft = anchor.getHeight();
        content.paddingBottom = header.getHeight();
        PopupTransition transition = content.animator;
        Folme.useValue(transition)
                .setTo("fraction", 0.0f)
                .to("fraction", 1.0f, new AnimConfig()
                        .addListeners(new ExpandTransitionListener(this, content.paddingTop, content.elevation,
                                content.paddingRight, content.elevationOffset, content.paddingLeft, content.paddingBottom))
                        .setEase(-2, 0.95f, 0.2f));
        Folme.useValue(transition).to(transition.cornerProperty, content.owner.cornerRadius, PopupTransition.scaleConfig);
        Folme.useValue(transition).to(transition.arrowProperty, 90.0f, transition.arrowConfig);
        View divider = content.popupView.findViewById(R.id.top_popup_item_divider);
        if (divider != null) {
            Folme.useAt(divider).state().to(ViewProperty.AUTO_ALPHA, 1.0f, PopupTransition.scaleConfig);
        }
        return true;
    }
}
