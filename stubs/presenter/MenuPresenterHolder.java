// Stand-in for the miuix physics AnimationHandler's frame dispatcher: told of each animation frame.
package presenter;

public interface MenuPresenterHolder {
    void dispatchAnimationFrame(long frameTime);
}
