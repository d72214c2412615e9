// Stand-in for miuix.animation.physics.SpringAnimation: drives the target's miuix FloatProperty
// with an androidx.dynamicanimation spring.
package miuix.animation.physics;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringForce;

import miuix.animation.property.FloatProperty;

public class SpringAnimation extends DynamicAnimation {
    private final androidx.dynamicanimation.animation.SpringAnimation spring;

    public <T> SpringAnimation(T object, final FloatProperty<T> property, float finalPosition) {
        spring = new androidx.dynamicanimation.animation.SpringAnimation(object,
                new FloatPropertyCompat<T>(property.getName()) {
                    @Override
                    public float getValue(T target) {
                        return property.getValue(target);
                    }

                    @Override
                    public void setValue(T target, float value) {
                        property.setValue(target, value);
                    }
                }, finalPosition);
    }

    public SpringForce getSpring() {
        return spring.getSpring();
    }

    public SpringAnimation setMinimumVisibleChange(float minimumVisibleChange) {
        spring.setMinimumVisibleChange(minimumVisibleChange);
        return this;
    }

    public SpringAnimation setStartVelocity(float startVelocity) {
        spring.setStartVelocity(startVelocity);
        return this;
    }

    public SpringAnimation addUpdateListener(final OnAnimationUpdateListener listener) {
        // Listeners get this wrapper as the animation, so they cannot reach the androidx one.
        spring.addUpdateListener((animation, value, velocity) -> listener.onAnimationUpdate(this, value, velocity));
        return this;
    }
}
