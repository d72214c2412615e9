package styleable;

import com.xiaomi.bsgamecenter.R;

/**
 * The responsive-layout attributes an inflated view may carry, in ascending id order: the target
 * view id, the mode and the width threshold.
 */
public final class StyleableAttrs {
    public static final int[] responsiveLayout = {R.attr.responsiveTarget, R.attr.responsiveMode, R.attr.responsiveWidthThreshold};

    private StyleableAttrs() {
    }
}
