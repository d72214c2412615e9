package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Re-applies the whole paint setup with the delivered typeface, then passes the result on. On
 * failure the paint keeps the fallback it already has.
 */
public final class PaintUpdatingFontCallback extends TextAppearanceFontCallback {
    public final TextAppearanceFontCallback delegate;
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;

    public PaintUpdatingFontCallback(TextAppearance appearance, Context context, TextPaint paint, TextAppearanceFontCallback delegate) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean initial) {
        // The paint is configured before the delegate is notified.
        this.appearance.applyFontToPaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, initial);
    }
}
