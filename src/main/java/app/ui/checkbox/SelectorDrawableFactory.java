/*
 * Constant state that builds the selector drawables, giving each the resources, theme and this
 * state. The inherited newDrawable overloads route here and return null until delegate is set.
 */
package app.ui.checkbox;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import miuix.internal.view.CheckBoxAnimatedStateListDrawable;
import miuix.internal.view.RadioButtonAnimatedStateListDrawable;

public final class SelectorDrawableFactory extends AnimatedDrawableState {

    public final int kind; // 0: CheckBox, otherwise RadioButton

    public SelectorDrawableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Drawable createDrawable(Resources res, Resources.Theme theme, AnimatedDrawableState state) {
        return switch (kind) {
            case 0 -> new CheckBoxAnimatedStateListDrawable(res, theme, state);
            default -> new RadioButtonAnimatedStateListDrawable(res, theme, state);
        };
    }
}
