// Stand-in for the miuix blur-capable widget interface (a bar or button that can draw a blurred
// background): its action-mode view, background, text tint and blur switches.
package miuix.view;

import android.graphics.drawable.Drawable;

public interface f_2 {
    Object getActionModeView(boolean primaryOnly);

    Drawable getBackground();

    boolean shouldUseDarkText();

    void setBlurEnabled(boolean enabled);

    void setApplyBackgroundBlur(boolean apply);
}
