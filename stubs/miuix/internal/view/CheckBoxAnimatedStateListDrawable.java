// Stand-in for miuix.internal.view.CheckBoxAnimatedStateListDrawable: shows the drawable of its
// constant state's delegate; c is the scale its springs animate, d the alpha (0..1) of its content.
package miuix.internal.view;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

import app.ui.checkbox.AnimatedDrawableState;

public class CheckBoxAnimatedStateListDrawable extends DrawableWrapper {
    public float c = 1.0f;
    public float d = 1.0f;

    public CheckBoxAnimatedStateListDrawable(Resources res, Resources.Theme theme, AnimatedDrawableState state) {
        super(state.delegate == null ? null : state.delegate.newDrawable(res, theme));
    }
}
