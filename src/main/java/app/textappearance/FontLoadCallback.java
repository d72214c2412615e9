/*
 * Receives the result of an asynchronous font request for a TextAppearance. Either outcome marks
 * the owner resolved, so later loadFont calls return the stored font without retrying. On success
 * the typeface is first restyled with the owner's textStyle and stored. Both outcomes are then
 * forwarded to the delegate.
 */
package app.textappearance;

import fonts.FontRequestCallback;

import android.graphics.Typeface;

public final class FontLoadCallback extends FontRequestCallback {
    public final android.support.v4.media.session.a_2 delegate;
    public final TextAppearance owner;

    public FontLoadCallback(TextAppearance owner, android.support.v4.media.session.a_2 delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        this.owner.fontResolved = true;
        this.delegate.t(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance owner = this.owner;
        owner.font = Typeface.create(typeface, owner.textStyle);
        owner.fontResolved = true;
        // Passes false here, while fetchFontAsync passes true when the font is already at hand.
        delegate.u(owner.font, false);
    }
}
