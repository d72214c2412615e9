// Stand-in for the miuix physics AnimationHandler.AnimationFrameCallback: one running animation.
package animation;

public interface FrameUpdateListener {
    void onFrameUpdate(long frameTime);
}
