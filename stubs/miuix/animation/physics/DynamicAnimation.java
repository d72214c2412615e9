// Stand-in for miuix.animation.physics.DynamicAnimation: the base type miuix springs report
// frame updates with.
package miuix.animation.physics;

public abstract class DynamicAnimation {
    public interface OnAnimationUpdateListener {
        void onAnimationUpdate(DynamicAnimation animation, float value, float velocity);
    }
}
