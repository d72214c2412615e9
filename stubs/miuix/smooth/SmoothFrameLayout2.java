// Stand-in for miuix.smooth.SmoothFrameLayout2: a FrameLayout clipped to rounded corners.
package miuix.smooth;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class SmoothFrameLayout2 extends FrameLayout {
    private float cornerRadius;

    public SmoothFrameLayout2(Context context) {
        this(context, null);
    }

    public SmoothFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // This clips to plain circular-arc corners, unlike miuix, which draws smooth
                // continuous-curvature corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateOutline();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }
}
