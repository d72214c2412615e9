/*
 * One callback class whose behaviour is chosen by kind at construction: kind 0 wraps a Chip, and
 * any other kind wraps a LoadedSource. For kind 0, t does nothing. For kind 0, u sets the chip's
 * text again, taking it from the chip's content drawable when that drawable draws text, and then
 * requests layout and a redraw. For other kinds, t always marks the source dirty, and u does so
 * only when its flag is false. Whenever the source is marked dirty and delegateRef yields a
 * delegate, that delegate's text layout is refreshed and it is redrawn.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.LoadedSource;
import text.TextDelegate;

public final class SwitchingCallback extends android.support.v4.media.session.a_2 {
    /**
     * Picks the branch in t and u and fixes the runtime type that target must have; a mismatch
     * fails with ClassCastException at the first cast.
     */
    public final int kind;
    public final Object target;

    public SwitchingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void notifyChanged(int i) {
    }

    @Override
    public final void t(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                LoadedSource loadedSource = (LoadedSource) this.target;
                loadedSource.dirty = true;
                TextDelegate textDelegate = (TextDelegate) loadedSource.delegateRef.get();
                if (textDelegate != null) {
                    // The delegate must be a ChipContentDrawable, or this cast throws.
                    ChipContentDrawable drawable = (ChipContentDrawable) textDelegate;
                    drawable.onTextLayoutChanged();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void u(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContentDrawable drawable = chip.e;
                chip.setText(drawable.drawsText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A true flag leaves the source untouched, not even marked dirty.
                if (!z) {
                    LoadedSource loadedSource = (LoadedSource) this.target;
                    loadedSource.dirty = true;
                    TextDelegate textDelegate = (TextDelegate) loadedSource.delegateRef.get();
                    if (textDelegate != null) {
                        ChipContentDrawable contentDrawable = (ChipContentDrawable) textDelegate;
                        contentDrawable.onTextLayoutChanged();
                        contentDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
