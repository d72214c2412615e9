// Stand-in for miuix.internal.view.RadioButtonAnimatedStateListDrawable, the radio-button form of
// the animated check drawable.
package miuix.internal.view;

import android.content.res.Resources;

import app.ui.checkbox.AnimatedDrawableState;

public class RadioButtonAnimatedStateListDrawable extends CheckBoxAnimatedStateListDrawable {
    public RadioButtonAnimatedStateListDrawable(Resources res, Resources.Theme theme, AnimatedDrawableState state) {
        super(res, theme, state);
    }
}
