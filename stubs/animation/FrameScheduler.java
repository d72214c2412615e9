// Stand-in for the miuix physics AnimationHandler: the running animations, the start times of
// delayed ones, and the frame provider (the Choreographer) that calls the dispatcher each frame.
package animation;

import android.util.ArrayMap;
import android.view.Choreographer;

import java.util.ArrayList;

import presenter.MenuPresenterHolder;

public class FrameScheduler {
    public final ArrayList<FrameUpdateListener> callbacks = new ArrayList<>();
    public final ArrayMap<FrameUpdateListener, Long> delayedStartTimes = new ArrayMap<>();
    public boolean hasRemovedCallbacks;
    public MenuPresenterHolder dispatcher;
    private final FrameProvider frameProvider = new FrameProvider();

    public FrameProvider getFrameProvider() {
        return frameProvider;
    }

    public final class FrameProvider {
        public void postFrame() {
            Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
                if (dispatcher != null) {
                    dispatcher.dispatchAnimationFrame(frameTimeNanos / 1000000L);
                }
            });
        }
    }
}
