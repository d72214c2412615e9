package app.textappearance;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

/**
 * Reports FontLoader results back to owner. fontResolved is set before the delegate is told, so
 * later loadFont calls return the cached font instead of loading again.
 */
public final class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final TextAppearanceFontCallback delegate;
    public final TextAppearance owner;

    public FontLoadCallback(TextAppearance owner, TextAppearanceFontCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.owner.fontResolved = true;
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance owner = this.owner;
        // The retrieved family gets the appearance's own style bits.
        owner.font = Typeface.create(typeface, owner.textStyle);
        owner.fontResolved = true;
        delegate.onFontRetrieved(owner.font, false);
    }
}
