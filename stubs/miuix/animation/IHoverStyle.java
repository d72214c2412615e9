// Stand-in for miuix.animation.IHoverStyle: the alpha a view takes while a pointer hovers it
// (ENTER) and after it leaves (EXIT); a floated effect lifts the view while hovered.
package miuix.animation;

import android.view.View;

public interface IHoverStyle {
    enum HoverType {
        ENTER,
        EXIT
    }

    enum HoverEffect {
        NORMAL,
        FLOATED,
        FLOATED_WRAPPED
    }

    IHoverStyle setAlpha(float alpha, HoverType... types);

    IHoverStyle setEffect(HoverEffect effect);

    void handleHoverOf(View view);
}
