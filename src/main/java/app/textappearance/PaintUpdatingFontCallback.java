/*
 * Wraps another callback for TextAppearance.applyFontAsync so that a font arriving later is
 * applied to the same TextPaint that received the fallback. Failures pass straight through
 * unchanged.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintUpdatingFontCallback extends android.support.v4.media.session.a_2 {
    public final android.support.v4.media.session.a_2 delegate;
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;

    public PaintUpdatingFontCallback(TextAppearance appearance, Context context, TextPaint paint, android.support.v4.media.session.a_2 delegate) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void t(int reason) {
        this.delegate.t(reason);
    }

    @Override
    public final void u(Typeface typeface, boolean initial) {
        // The paint is updated before the delegate is told, so the delegate already sees the paint
        // using the new typeface.
        this.appearance.applyFontToPaint(this.context, this.paint, typeface);
        this.delegate.u(typeface, initial);
    }
}
