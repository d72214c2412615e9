// Stand-in for the miuix fade ripple: the page fades in and out.
package ripple;

import android.view.View;

import miuix.appcompat.app.i;
import miuix.appcompat.app.n_2;

public class FadeRipple implements RippleHandler {
    @Override
    public void show(View content, View background, boolean animate, n_2 params) {
        content.setAlpha(animate ? 0.0f : 1.0f);
        content.animate().alpha(1.0f).setDuration(animate ? 250L : 0L).start();
    }

    @Override
    public void dismiss(View content, View background, i callback) {
        content.animate().alpha(0.0f).setDuration(200L).withEndAction(() -> {
            if (callback != null) {
                callback.onRippleEnd();
            }
        }).start();
    }
}
