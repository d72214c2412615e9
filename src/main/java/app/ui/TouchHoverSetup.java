/*
 * Runnable that attaches Folme effects to a LinearLayout. On touch the view keeps scale 1 and
 * fades to alpha 0.6 while pressed, back to 1 on release. On hover it stays fully opaque with the
 * floated-wrapped effect.
 */
package app.ui;

import android.widget.LinearLayout;

import miuix.animation.Folme;
import miuix.animation.IHoverStyle;
import miuix.animation.ITouchStyle;

public final class TouchHoverSetup implements Runnable {
    public final LinearLayout view;

    public TouchHoverSetup(LinearLayout linearLayout) {
        this.view = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LinearLayout linearLayout = this.view;
        Folme.useAt(linearLayout).touch().setScale(1.0f).setAlpha(0.6f, ITouchStyle.TouchType.DOWN).setAlpha(1.0f, ITouchStyle.TouchType.UP).handleTouchOf(linearLayout);
        Folme.useAt(linearLayout).hover().setAlpha(1.0f).setEffect(IHoverStyle.HoverEffect.FLOATED_WRAPPED).handleHoverOf(linearLayout);
    }
}
