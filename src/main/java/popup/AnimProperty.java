/*
 * Maps one float property per kind onto several UI targets, so one animation property type can
 * drive all of them. Kinds 0 and 1 read and write the arrow rotation and corner radius held in a
 * PopupTransition, kind 2 a field of CheckBoxAnimatedStateListDrawable, kind 3 a CircleDrawable's
 * fill alpha, and any other kind a SeekBar thumb scale. Both getValue and setValue cast the target
 * by kind, so the object passed in must match the kind chosen at construction. For the popup
 * kinds, setValue also pushes the stored value onto the live views, finding and caching the arrow
 * view on first use.
 */
package popup;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

import com.xiaomi.bsgamecenter.R;

import miuix.androidbasewidget.widget.SeekBar;
import miuix.animation.property.FloatProperty;
import miuix.internal.view.CheckBoxAnimatedStateListDrawable;
import miuix.smooth.SmoothContainerDrawable2;
import miuix.smooth.SmoothFrameLayout2;

import app.ui.checkbox.CircleDrawable;

/**
 * 适用于各种UI组件补间动画的可控属性
 */
public final class AnimProperty extends FloatProperty {
    /**
     * Chooses the target type and field, and is fixed for the life of the property; any value
     * other than 0 to 3 falls through to the SeekBar branch.
     */
    public final int kind;

    public AnimProperty(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final float getValue(Object object) {
        switch (kind) {
            case 0:
                return ((PopupTransition) object).arrowRotation;
            case 1:
                return ((PopupTransition) object).cornerRadius;
            case 2:
                return ((CheckBoxAnimatedStateListDrawable) object).d;
            case 3:
                // Paint alpha runs from 0 to 255, so it is scaled to 0..1 to match what setValue
                // takes; an alpha of 128 reads back as about 0.502.
                return ((CircleDrawable) object).fillPaint.getAlpha() / 255.0f;
            default:
                return ((SeekBar) object).getThumbScale();
        }
    }

    @Override
    public final void setValue(Object object, float value) {
        switch (kind) {
            case 0: {
                PopupTransition transition = (PopupTransition) object;
                transition.arrowRotation = value;
                // The arrow view is looked up only when it is not cached yet or has been
                // collected; if the popup view itself is gone, the rotation is stored but nothing
                // is rotated.
                if (transition.arrowRef == null || transition.arrowRef.get() == null) {
                    if (transition.viewRef.get() == null) {
                        return;
                    }

                    View arrowView = ((View) transition.viewRef.get())
                            .findViewById(R.id.top_popup_item_text_layout)
                            .findViewById(R.id.top_popup_top_item_arrow);
                    transition.arrowRef = new WeakReference<>(arrowView);
                    // The pivot is set to the arrow's centre once, at lookup, so later rotations
                    // spin it in place; it uses the arrow's size at that moment.
                    arrowView.setPivotX(((View) transition.arrowRef.get()).getWidth() / 2.0f);
                    arrowView.setPivotY(((View) transition.arrowRef.get()).getHeight() / 2.0f);
                }
                ((View) transition.arrowRef.get()).setRotation(value);
                return;
            }
            case 1: {
                PopupTransition transition = (PopupTransition) object;
                transition.cornerRadius = value;

                View popupView = (View) transition.viewRef.get();
                if (popupView == null) {
                    return;
                }
                Drawable drawable = popupView.getBackground();

                if (popupView instanceof SmoothFrameLayout2) {
                    ((SmoothFrameLayout2) popupView)
                            .setCornerRadius(transition.cornerRadius);
                }
                if (drawable instanceof SmoothContainerDrawable2) {
                    ((SmoothContainerDrawable2) drawable).d(transition.cornerRadius);
                }

                ((RoundedClipLayout) popupView.getParent()).setRadius(value);
                return;
            }
            case 2: {
                CheckBoxAnimatedStateListDrawable drawable = (CheckBoxAnimatedStateListDrawable) object;
                // Clamped to 0..1, so spring overshoot never reaches the drawable.
                if (value > 1) {
                    value = 1;
                }
                if (value < 0) {
                    value = 0;
                }

                drawable.d = value;
                return;
            }
            case 3: {
                CircleDrawable drawable = (CircleDrawable) object;
                if (value > 1) {
                    value = 1;
                }
                if (value < 0) {
                    value = 0;
                }

                // Clamping keeps the int within 0..255; 0.5 becomes alpha 127 after truncation.
                drawable.setAlpha((int) (value * 255));
                return;
            }

            default:
                ((SeekBar) object).setThumbScale(value);
        }
    }
}
