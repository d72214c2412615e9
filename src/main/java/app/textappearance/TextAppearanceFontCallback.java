/*
 * Passes the result of a TextAppearance font request to the TypefaceHelper held as the holder's
 * target. That helper refreshes only when applyTypeface reports a change. Setting the public
 * cancelled flag turns both paths into no-ops.
 */
package app.textappearance;

import texthelper.TypefaceHelper;
import widget.ViewDelegate;

import android.graphics.Typeface;

public final class TextAppearanceFontCallback extends android.support.v4.media.session.a_2 {
    public boolean cancelled;
    public final Typeface typeface;
    public final ViewDelegate holder;

    public TextAppearanceFontCallback(ViewDelegate holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }


    @Override
    public final void t(int reason) {
        if (!this.cancelled) {
            // Fall back to the typeface given at construction
            TypefaceHelper delegate = (TypefaceHelper) holder.target;
            if (delegate.applyTypeface(this.typeface)) {
                delegate.refresh(false);
            }
        }
    }

    @Override
    public final void u(Typeface typeface, boolean initial) {
        if (!this.cancelled) {
            TypefaceHelper delegate = (TypefaceHelper) holder.target;
            if (delegate.applyTypeface(typeface)) {
                delegate.refresh(false);
            }
        }
    }
}
