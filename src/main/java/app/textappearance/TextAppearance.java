/*
 * Reads text attributes from a style resource and applies them to a TextPaint: typeface, fake bold
 * or italic, size, letter spacing, color and shadow. The typeface comes from a font resource when
 * one is already available. Otherwise it comes from a family name or a generic family, and an
 * asynchronous request updates the paint later. The mutable font and fontResolved fields are
 * shared with the callbacks, and once fontResolved is true, loadFont returns font without loading
 * again.
 */
package app.textappearance;

import app.styleables.StyleableIds;
import app.util2.CommonUtils;
import com.bumptech.glide.c_2;
import fonts.FontLoader;
import fonts.FontRequestCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public final int fontId;
    public final String fontFamily;
    public final int textStyle;

    public final int fontStyleIndex;

    /**
     * Filled by loadFont, resolveTypeface or FontLoadCallback; resolveTypeface only fills it while
     * it is still null.
     */
    public Typeface font;
    public final float shadowDx;
    public final float shadowDy;
    public float textSize;
    public final float shadowRadius;

    public final ColorStateList textColor;
    /**
     * Becomes true once a load attempt finishes or fails, or when there is no font resource id.
     */
    public boolean fontResolved = false;

    public final boolean hasLetterSpacing;

    public final float letterSpacing;

    public TextAppearance(Context context, int style) {
        TypedArray attrs = context.obtainStyledAttributes(style, StyleableIds.windowAttrs);
        this.textSize = attrs.getDimension(0, 0.0f);
        this.textColor = CommonUtils.getColorStateList(context, attrs, 3);
        CommonUtils.getColorStateList(context, attrs, 4);
        CommonUtils.getColorStateList(context, attrs, 5);
        this.textStyle = attrs.getInt(2, 0);
        this.fontStyleIndex = attrs.getInt(1, 1);
        // Attribute 12 wins over 10 when both are set, and the chosen index supplies both the
        // resource id and the family name string.
        int fontIdAttr = attrs.hasValue(12) ? 12 : 10;
        this.fontId = attrs.getResourceId(fontIdAttr, 0);
        this.fontFamily = attrs.getString(fontIdAttr);
        attrs.getBoolean(14, false);
        this.shadowColor = CommonUtils.getColorStateList(context, attrs, 6);
        this.shadowDx = attrs.getFloat(7, 0.0f);
        this.shadowDy = attrs.getFloat(8, 0.0f);
        this.shadowRadius = attrs.getFloat(9, 0.0f);
        attrs.recycle();
        TypedArray letterSpacingAttrs = context.obtainStyledAttributes(style, StyleableIds.radioAttrs);
        // Recording whether the attribute exists keeps a paint's current letter spacing untouched
        // when the style sets none.
        this.hasLetterSpacing = letterSpacingAttrs.hasValue(0);
        this.letterSpacing = letterSpacingAttrs.getFloat(0, 0.0f);
        letterSpacingAttrs.recycle();
    }

    public final void applyFontToPaint(Context context, TextPaint paint, Typeface typeface) {
        Typeface adapted = c_2.P(context.getResources().getConfiguration(), typeface);
        if (adapted != null) {
            typeface = adapted;
        }
        paint.setTypeface(typeface);
        // Fake the requested style bits the typeface itself does not provide
        int fakeFlags = this.textStyle & (~typeface.getStyle());
        // Typeface.BOLD is 1 and ITALIC is 2. For example, textStyle 3 on a typeface of style 1
        // gives 3 & ~1 = 2, so there is no fake bold but a -0.25 skew for italic.
        paint.setFakeBoldText((fakeFlags & 1) != 0);
        paint.setTextSkewX((fakeFlags & 2) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void applyFontAsync(Context context, TextPaint paint, android.support.v4.media.session.a_2 callback) {
        // When the font resource can be had right away, it is loaded and applied synchronously and
        // the callback is not used.
        if (hasFontResource(context)) {
            Typeface typeface = loadFont(context);
            applyFontToPaint(context, paint, typeface);
        } else {
            // Apply a fallback now and update the paint once the font arrives
            resolveTypeface();
            applyFontToPaint(context, paint, this.font);
            fetchFontAsync(context, new PaintUpdatingFontCallback(this, context, paint, callback));
        }
    }

    public final void applyTextAppearance(Context context, TextPaint paint, android.support.v4.media.session.a_2 callback) {
        applyFontAsync(context, paint, callback);
        // The color is picked for the paint's drawableState. With no textColor it is opaque black,
        // and with no shadowColor the shadow color is 0, which is fully transparent.
        int color = this.textColor != null ? this.textColor.getColorForState(paint.drawableState, this.textColor.getDefaultColor()) : 0xFF000000;
        paint.setColor(color);
        int shadow = this.shadowColor != null ? this.shadowColor.getColorForState(paint.drawableState, this.shadowColor.getDefaultColor()) : 0;
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadow);
    }

    public final void resolveTypeface() {
        // The family name is tried first. The generic family is used only when there is no name or
        // the named lookup gave null.
        if (this.font == null && this.fontFamily != null) {
            this.font = Typeface.create(this.fontFamily, this.textStyle);
        }
        if (this.font == null) {
            // 1 selects sans serif, 2 serif and 3 monospace, and any other value the default; the
            // result is then restyled with textStyle.
            switch (this.fontStyleIndex) {
                case 1:
                    this.font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.font = Typeface.SERIF;
                    break;
                case 3:
                    this.font = Typeface.MONOSPACE;
                    break;
                default:
                    this.font = Typeface.DEFAULT;
                    break;
            }
            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    public final Typeface loadFont(Context context) {
        if (this.fontResolved) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                this.font = FontLoader.getFont(context, this.fontId);
                if (this.font != null) {
                    this.font = Typeface.create(this.font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e2) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e2);
            }
        }
        // Runs whether or not loading worked, so a restricted context or a failed load still
        // leaves font set.
        resolveTypeface();
        this.fontResolved = true;
        return this.font;
    }

    public final void fetchFontAsync(Context context, android.support.v4.media.session.a_2 callback) {
        // Either way font is non-null before any callback below fires.
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        if (this.fontId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            // True tells the callback that the font was delivered at once rather than fetched.
            callback.u(this.font, true);
            return;
        }
        try {
            FontRequestCallback loader = new FontLoadCallback(this, callback);
            ThreadLocal<TypedValue> threadLocal = FontLoader.typedValueCache;
            if (context.isRestricted()) {
                // A restricted context is reported to the callback as failure reason -4 instead of
                // loading.
                loader.failAsync(-4);
            } else {
                FontLoader.loadFont(context, this.fontId, new TypedValue(), 0, loader, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource reports reason 1. Any other exception reports reason -3 after
            // logging. Both mark the request resolved.
            this.fontResolved = true;
            callback.t(1);
        } catch (Exception e2) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e2);
            this.fontResolved = true;
            callback.t(-3);
        }
    }

    public final boolean hasFontResource(Context context) {
        Typeface forResolution = null;
        if (this.fontId != 0) {
            ThreadLocal<TypedValue> threadLocal = FontLoader.typedValueCache;
            if (!context.isRestricted()) {
                // Only checks whether the font is already available without fetching it
                forResolution = FontLoader.loadFont(context, this.fontId, new TypedValue(), 0, null, false, true);
            }
        }
        // False when the id is 0, the context is restricted, or the font is not yet available.
        return forResolution != null;
    }
}
