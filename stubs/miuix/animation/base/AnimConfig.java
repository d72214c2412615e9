// Stand-in for miuix.animation.base.AnimConfig: ease and listeners of a Folme transition. Ease
// style -2 is a spring (damping, response in seconds); the stand-in runs it for the response time.
package miuix.animation.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import miuix.animation.listener.TransitionListener;

public class AnimConfig {
    public final List<TransitionListener> listeners = new ArrayList<>();
    public int easeStyle;
    public float[] factors = new float[0];

    public AnimConfig setEase(int style, float... factors) {
        this.easeStyle = style;
        this.factors = factors;
        return this;
    }

    public AnimConfig addListeners(TransitionListener... added) {
        listeners.addAll(Arrays.asList(added));
        return this;
    }

    public AnimConfig removeListeners(TransitionListener... removed) {
        listeners.removeAll(Arrays.asList(removed));
        return this;
    }

    public long durationMillis() {
        return easeStyle == -2 && factors.length > 1 ? (long) (factors[1] * 1000f) : 300L;
    }
}
