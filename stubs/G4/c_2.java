// Stand-in for miuix's animation clock: the current animation time in milliseconds.
package G4;

import android.view.animation.AnimationUtils;

public final class c_2 {
    private c_2() {
    }

    public static long a() {
        return AnimationUtils.currentAnimationTimeMillis();
    }
}
