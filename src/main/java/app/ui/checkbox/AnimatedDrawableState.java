/*
 * Drawable constant state whose three newDrawable overloads all route to the subclass's
 * createDrawable, passing the resources and theme given (null when omitted) and this state. Every
 * overload returns null while delegate is unset. Configuration and theme queries are forwarded to
 * delegate, with -1 and false as the answers when it is null.
 */
package app.ui.checkbox;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawableState extends Drawable.ConstantState {

    public boolean mutated;
    /**
     * Must be set before any drawable can be created from this state.
     */
    public Drawable.ConstantState delegate;
    public int colorOn;
    public int alphaMin;
    public int alphaMax;
    public int radius;
    public int offsetX;
    public int offsetY;
    public int strokeWidth;
    public int scale;

    public abstract Drawable createDrawable(Resources res, Resources.Theme theme, AnimatedDrawableState state);

    @Override
    public final Drawable newDrawable() {
        if (delegate == null) return null;
        else return createDrawable(null, null, this);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        if (delegate == null) return null;
        else return createDrawable(res, null, this);
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        if (delegate == null) return null;
        else return createDrawable(res, theme, this);
    }

    @Override
    public final int getChangingConfigurations() {
        if (delegate == null) return -1;
        return delegate.getChangingConfigurations();
    }

    @Override
    public final boolean canApplyTheme() {
        if (delegate == null) return false;
        return delegate.canApplyTheme();
    }
}
