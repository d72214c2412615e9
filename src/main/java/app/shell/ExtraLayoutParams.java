/*
 * Layout parameters that add six public fields (four flags, a gravity value and a spacing) on top
 * of CompatLayoutParams; each constructor only passes its arguments to the matching superclass
 * constructor, so the added fields start at false or 0.
 */
package app.shell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends CompatLayoutParams {
    public boolean isFixed;
    public int gravityValue;
    public int spacing;
    public boolean isHidden;
    public boolean isWrapped;
    public boolean isOverlay;

    public ExtraLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtraLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtraLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
