/*
 * Builds and holds the spring animations and circle fill layers that animate a checkbox's
 * state-list drawable. The constructor creates three CircleDrawable layers (checked, unchecked,
 * disabled), then ten springs. Each spring targets one of these: the animator's own scale, the
 * state drawable's Scale or ContentAlpha property, or a layer's Alpha property. Every spring's
 * listener invalidates the state drawable, and two of them also copy the animator's scale onto it.
 * Nothing here starts a spring.
 */
package app.ui.checkbox;

import popup.AnimProperty;

import miuix.animation.physics.SpringAnimation;
import miuix.internal.view.CheckBoxAnimatedStateListDrawable;

public final class CheckBoxAnimator {
    public final SpringAnimation pressSpring;
    public final SpringAnimation releaseSpring;
    public final SpringAnimation scaleSpring;
    public final SpringAnimation scaleBounceSpring;
    public final SpringAnimation contentAlphaSpring;
    public final SpringAnimation contentSpring;
    public final SpringAnimation fillSpring;
    public final SpringAnimation disabledSpring;
    public final SpringAnimation alphaSpring;
    public final SpringAnimation contentScaleSpring;
    public final CircleDrawable checkedFill;
    public final CircleDrawable uncheckedFill;
    public final CircleDrawable disabledFill;
    public final CheckBoxAnimatedStateListDrawable stateDrawable;
    /**
     * minSize and maxSize are passed to every CircleDrawable as its alphaOn and alphaOff, so a
     * fill's stroke alpha switches only when its alpha is set to exactly one of them.
     */
    public final int minSize;
    public final int maxSize;
    /**
     * Written by ScaleProperty mode 1, which also pushes the same value onto all three fills;
     * starts at 1.
     */
    public float scale = 1.0f;
    public final boolean startAtFull;

    public CheckBoxAnimator(CheckBoxAnimatedStateListDrawable stateDrawable, boolean startAtFull,
                            int checkedFillColor, int uncheckedFillColor, int disabledFillColor, int minSize, int maxSize,
                            int checkedStrokeColor, int checkedStrokeAlphaOn, int checkedStrokeAlphaOff) {
        // Mode 0 of each listener and property acts on the state drawable; mode 1 of ScaleProperty
        // acts on this animator's own scale and its fills.
        InvalidateUpdateListener invalidate = new InvalidateUpdateListener(this, 0);
        CheckBoxUpdateListener scaleUpdate = new CheckBoxUpdateListener(this);
        ScaleProperty drawableScale = new ScaleProperty(this, 0);
        AnimProperty contentAlpha = new AnimProperty("ContentAlpha", 2);
        ScaleProperty selfScale = new ScaleProperty(this, 1);
        AnimProperty alpha = new AnimProperty("Alpha", 3);

        this.minSize = minSize;
        this.maxSize = maxSize;
        this.startAtFull = startAtFull;
        checkedFill = new CircleDrawable(checkedFillColor, minSize, maxSize, checkedStrokeColor, checkedStrokeAlphaOn, checkedStrokeAlphaOff);
        // Setting the checked fill's alpha to minSize matches its alphaOn, so its stroke starts at
        // checkedStrokeAlphaOn; the unchecked fill starts invisible and the disabled fill opaque.
        checkedFill.setAlpha(minSize);
        uncheckedFill = new CircleDrawable(uncheckedFillColor, minSize, maxSize);
        uncheckedFill.setAlpha(0);
        disabledFill = new CircleDrawable(disabledFillColor, minSize, maxSize);
        disabledFill.setAlpha(255);
        this.stateDrawable = stateDrawable;
        // scaleSpring moves the animator's scale toward 0.85 with damping 0.99 and copies each
        // step onto the state drawable. scaleBounceSpring returns it to 1.0 with a bouncier
        // damping of 0.6 and only invalidates.
        scaleSpring = new SpringAnimation(this, selfScale, 0.85F);
        scaleSpring.getSpring().setStiffness(986.96F);
        scaleSpring.getSpring().setDampingRatio(0.99F);
        scaleSpring.getSpring().setFinalPosition(0.85F);
        scaleSpring.setMinimumVisibleChange(0.002F);
        scaleSpring.addUpdateListener(scaleUpdate);

        scaleBounceSpring = new SpringAnimation(this, selfScale, 1.0F);
        scaleBounceSpring.getSpring().setStiffness(986.96F);
        scaleBounceSpring.getSpring().setDampingRatio(0.6F);
        scaleBounceSpring.setMinimumVisibleChange(0.002F);
        scaleBounceSpring.addUpdateListener(new InvalidateListener(this));

        // ContentAlpha on the state drawable has two springs: this one toward 0.5, and
        // contentScaleSpring toward 1.0 with lower stiffness and 0.6 damping.
        contentAlphaSpring = new SpringAnimation(stateDrawable, contentAlpha, 0.5F);
        contentAlphaSpring.getSpring().setStiffness(986.96F);
        contentAlphaSpring.getSpring().setDampingRatio(0.99F);
        contentAlphaSpring.setMinimumVisibleChange(0.00390625F);
        contentAlphaSpring.addUpdateListener(invalidate);

        // alphaSpring and contentSpring both drive the unchecked fill's Alpha, toward 0.1 and 0.0.
        // fillSpring and disabledSpring both drive the disabled fill's Alpha, toward 1.0 and 0.0.
        alphaSpring = new SpringAnimation(uncheckedFill, alpha, 0.1F);
        alphaSpring.getSpring().setStiffness(986.96F);
        alphaSpring.getSpring().setDampingRatio(0.99F);
        alphaSpring.setMinimumVisibleChange(0.00390625F);
        alphaSpring.addUpdateListener(invalidate);
        contentSpring = new SpringAnimation(uncheckedFill, alpha, 0.0F);
        contentSpring.getSpring().setStiffness(986.96F);
        contentSpring.getSpring().setDampingRatio(0.99F);
        contentSpring.setMinimumVisibleChange(0.00390625F);
        contentSpring.addUpdateListener(invalidate);
        fillSpring = new SpringAnimation(disabledFill, alpha, 1.0F);
        fillSpring.getSpring().setStiffness(986.96F);
        fillSpring.getSpring().setDampingRatio(0.7F);
        fillSpring.setMinimumVisibleChange(0.00390625F);
        fillSpring.addUpdateListener(invalidate);
        contentScaleSpring = new SpringAnimation(stateDrawable, contentAlpha, 1.0F);
        contentScaleSpring.getSpring().setStiffness(438.64F);
        contentScaleSpring.getSpring().setDampingRatio(0.6F);
        contentScaleSpring.setMinimumVisibleChange(0.00390625F);
        contentScaleSpring.addUpdateListener(invalidate);
        disabledSpring = new SpringAnimation(disabledFill, alpha, 0.0F);
        disabledSpring.getSpring().setStiffness(986.96F);
        disabledSpring.getSpring().setDampingRatio(0.99F);
        disabledSpring.setMinimumVisibleChange(0.00390625F);
        disabledSpring.addUpdateListener(invalidate);
        // pressSpring and releaseSpring both drive the state drawable's Scale property, toward 1.0
        // and 0.3; releaseSpring reports its updates through the same listener as scaleSpring.
        pressSpring = new SpringAnimation(stateDrawable, drawableScale, 1.0F);
        pressSpring.getSpring().setStiffness(438.64F);
        pressSpring.getSpring().setDampingRatio(0.6F);
        pressSpring.setMinimumVisibleChange(0.002F);
        pressSpring.addUpdateListener(invalidate);
        // startAtFull only changes pressSpring's initial velocity: 5 when set, 10 otherwise.
        if (startAtFull) {
            pressSpring.setStartVelocity(5.0F);
        } else {
            pressSpring.setStartVelocity(10.0F);
        }
        releaseSpring = new SpringAnimation(stateDrawable, drawableScale, 0.3F);
        releaseSpring.getSpring().setStiffness(986.96F);
        releaseSpring.getSpring().setDampingRatio(0.99F);
        releaseSpring.setMinimumVisibleChange(0.002F);
        releaseSpring.addUpdateListener(scaleUpdate);

    }
}
