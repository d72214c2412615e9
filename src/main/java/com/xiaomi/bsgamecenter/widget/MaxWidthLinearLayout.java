/*
 * Measures a LinearLayout no wider than a pixel cap by shrinking the size in the incoming width
 * spec before the normal measure runs. The cap is read from XML attribute 0 and defaults to
 * Integer.MAX_VALUE, which leaves the width uncapped.
 */
package com.xiaomi.bsgamecenter.widget;

import com.xiaomi.bsgamecenter.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class MaxWidthLinearLayout extends LinearLayout {

    public static final KProperty[] properties;

    /**
     * The observer does nothing, so a new cap takes effect at the next measure pass.
     */
    public final ReadWriteProperty maxWidthPixelState = Delegates.INSTANCE.observable(Integer.MAX_VALUE, (Function3) (property, oldValue, newValue) -> Unit.INSTANCE);

    static {
        properties = new KProperty[]{new MutablePropertyReference1Impl(MaxWidthLinearLayout.class, "maxWidthPixel", "getMaxWidthPixel()I", 0)};
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthLinearLayout, 0, 0);
        setMaxWidthPixel(typedArrayObtainStyledAttributes.getDimensionPixelSize(0, Integer.MAX_VALUE));
        typedArrayObtainStyledAttributes.recycle();
    }

    public final int getMaxWidthPixel() {
        return ((Number) this.maxWidthPixelState.getValue(this, properties[0])).intValue();
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode is kept and only the size is capped: EXACTLY 1200 with a cap of 800 becomes
        // EXACTLY 800. A size already under the cap passes through unchanged.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(Math.min(size, getMaxWidthPixel()), mode), heightMeasureSpec);
    }

    public final void setMaxWidthPixel(int maxWidth) {
        this.maxWidthPixelState.setValue(this, properties[0], Integer.valueOf(maxWidth));
    }
}
