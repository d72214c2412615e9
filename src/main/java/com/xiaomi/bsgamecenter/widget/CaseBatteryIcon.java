/*
 * Draws a battery fill bar over a fixed image resource. The bar's height follows an integer level,
 * and its paint depends on whether the icon is charging, low or normal. The level, three bar
 * colors and the charging flag are held in Kotlin observable delegates. Each setter boxes its
 * value and stores it through setValue, which runs that property's callback: a description updater
 * for the level, a color updater with index 0, 1 or 2 for the colors, and nothing for charging.
 * Bar geometry is read once from dimension resources, and onDraw combines it with the current
 * level on each pass.
 */
package com.xiaomi.bsgamecenter.widget;

import com.xiaomi.bsgamecenter.R;
import app.widget.stack.BatteryColorUpdater;
import app.widget.stack.BatteryDescriptionUpdater;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class CaseBatteryIcon extends AppCompatImageView {

    /**
     * Property references passed to the delegates. Index 0 is the level, 1 to 3 are the normal,
     * low and charging colors, and 4 is the charging flag; each getter and setter must use the
     * matching index.
     */
    public static final KProperty[] properties;
    /**
     * Bar geometry in pixels, read from dimension resources in the constructor and fixed for the
     * view's lifetime.
     */
    public final float barLeft;
    public final float barTop;
    public final float barHeight;
    public final float barWidth;
    public final float cornerRadius;
    /**
     * Paints for the three bar states. Each starts with color -1, the same fallback used by the
     * attribute reads.
     */
    public final Paint normalPaint;
    public final Paint lowPaint;
    public final Paint chargingPaint;
    /**
     * Kotlin observable delegates run their callback on every setValue, even when the new value
     * equals the old one.
     */
    public final ReadWriteProperty batteryLevelState;
    public final ReadWriteProperty barColorNormalState;
    public final ReadWriteProperty barColorLowState;
    public final ReadWriteProperty barColorChargingState;
    public final ReadWriteProperty chargingState;

    static {
        properties = new KProperty[]{new MutablePropertyReference1Impl(CaseBatteryIcon.class, "batteryLevel", "getBatteryLevel()I", 0),
                new MutablePropertyReference1Impl(CaseBatteryIcon.class, "barColorNormal", "getBarColorNormal()I", 0),
                new MutablePropertyReference1Impl(CaseBatteryIcon.class, "barColorLow", "getBarColorLow()I", 0),
                new MutablePropertyReference1Impl(CaseBatteryIcon.class, "barColorCharging", "getBarColorCharging()I", 0),
                new MutablePropertyReference1Impl(CaseBatteryIcon.class, "isCharging", "isCharging()Z", 0)};
    }

    public CaseBatteryIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.barLeft = context.getResources().getDimension(2131165272);
        this.barTop = context.getResources().getDimension(2131165273);
        this.barHeight = context.getResources().getDimension(2131165269);
        this.barWidth = context.getResources().getDimension(2131165271);
        this.cornerRadius = context.getResources().getDimension(2131165270);
        Paint paint = new Paint();
        Integer defaultColor = -1;
        paint.setColor(-1);
        this.normalPaint = paint;
        Paint paint11 = new Paint();
        paint11.setColor(-1);
        this.lowPaint = paint11;
        Paint paint12 = new Paint();
        paint12.setColor(-1);
        this.chargingPaint = paint12;
        // These delegates must be assigned before the attribute setters below, which call setValue
        // on them. The level callback hands each new value to a BatteryDescriptionUpdater built
        // with this view and the context.
        this.batteryLevelState = Delegates.INSTANCE.observable(0, (Function3) (property, oldValue, newValue) -> new BatteryDescriptionUpdater(this, context).invoke(newValue));
        this.barColorNormalState = Delegates.INSTANCE.observable(defaultColor, (Function3) (property, oldValue, newValue) -> new BatteryColorUpdater(this, 0).invoke(newValue));
        this.barColorLowState = Delegates.INSTANCE.observable(defaultColor, (Function3) (property, oldValue, newValue) -> new BatteryColorUpdater(this, 1).invoke(newValue));
        this.barColorChargingState = Delegates.INSTANCE.observable(defaultColor, (Function3) (property, oldValue, newValue) -> new BatteryColorUpdater(this, 2).invoke(newValue));
        // The charging callback does nothing, so setCharging only changes which paint the next
        // onDraw picks.
        this.chargingState = Delegates.INSTANCE.observable(Boolean.FALSE, (Function3) (property, oldValue, newValue) -> Unit.INSTANCE);
        setImageResource(2131230904);
        // Attribute indices are 3 for the level (default 0), then 2, 1 and 0 for the normal, low
        // and charging colors (default -1 each). Each setter fires its callback during
        // construction.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CaseBatteryIcon, 0, 0);
        setBatteryLevel(typedArrayObtainStyledAttributes.getInt(3, 0));
        setBarColorNormal(typedArrayObtainStyledAttributes.getColor(2, -1));
        setBarColorLow(typedArrayObtainStyledAttributes.getColor(1, -1));
        setBarColorCharging(typedArrayObtainStyledAttributes.getColor(0, -1));
        typedArrayObtainStyledAttributes.recycle();
    }

    @Override // android.view.View
    public CharSequence getAccessibilityClassName() {
        // Reports a plain View class name to accessibility services instead of the image view's
        // own class.
        return "android.view.View";
    }

    public final int getBarColorCharging() {
        return ((Number) this.barColorChargingState.getValue(this, properties[3])).intValue();
    }

    public final int getBarColorLow() {
        return ((Number) this.barColorLowState.getValue(this, properties[2])).intValue();
    }

    public final int getBarColorNormal() {
        return ((Number) this.barColorNormalState.getValue(this, properties[1])).intValue();
    }

    public final int getBatteryLevel() {
        return ((Number) this.batteryLevelState.getValue(this, properties[0])).intValue();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With level 75, barTop 10 and barHeight 40, the top edge is 10 + 0.25 × 40 = 20 and the
        // bottom is 50. While charging, chargingPaint is used; otherwise a level of 20 or less
        // picks lowPaint and anything above picks normalPaint.
        int batteryLevel = getBatteryLevel();
        // Clamping to 0..100 keeps the fill inside the bar. A level of 150 draws as 100, with the
        // top at barTop, and -5 draws as 0, where top equals bottom and the bar is empty.
        if (batteryLevel < 0) {
            batteryLevel = 0;
        } else if (batteryLevel > 100) {
            batteryLevel = 100;
        }
        // The bar fills from the bottom in proportion to the clamped level.
        canvas.drawRoundRect(this.barLeft, this.barTop + (((100.0f - batteryLevel) / 100.0f) * this.barHeight), this.barLeft + this.barWidth, this.barTop + this.barHeight, this.cornerRadius, this.cornerRadius, !((Boolean) this.chargingState.getValue(this, properties[4])).booleanValue() ? batteryLevel <= 20 ? this.lowPaint : this.normalPaint : this.chargingPaint);
    }

    /**
     * The value is boxed and stored through the delegate at index 3, which fires the
     * charging-color callback.
     */
    public final void setBarColorCharging(int color) {
        Integer numValueOf = Integer.valueOf(color);
        this.barColorChargingState.setValue(this, properties[3], numValueOf);
    }

    public final void setBarColorLow(int color) {
        Integer numValueOf = Integer.valueOf(color);
        this.barColorLowState.setValue(this, properties[2], numValueOf);
    }

    public final void setBarColorNormal(int color) {
        Integer numValueOf = Integer.valueOf(color);
        this.barColorNormalState.setValue(this, properties[1], numValueOf);
    }

    /**
     * The level is stored unclamped; clamping happens only in onDraw.
     */
    public final void setBatteryLevel(int level) {
        Integer numValueOf = Integer.valueOf(level);
        this.batteryLevelState.setValue(this, properties[0], numValueOf);
    }

    public final void setCharging(boolean charging) {
        Boolean boolValueOf = Boolean.valueOf(charging);
        this.chargingState.setValue(this, properties[4], boolValueOf);
    }
}
