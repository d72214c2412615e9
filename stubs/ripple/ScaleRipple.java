// Stand-in for the miuix scale ripple: the page grows from its ripple centre and shrinks back.
package ripple;

import android.view.View;

import miuix.appcompat.app.i;
import miuix.appcompat.app.n_2;

public class ScaleRipple implements RippleHandler {
    @Override
    public void show(View content, View background, boolean animate, n_2 params) {
        if (params != null) {
            content.setPivotX(params.centerX);
            content.setPivotY(params.centerY);
        }
        content.setScaleX(animate ? 0.9f : 1.0f);
        content.setScaleY(animate ? 0.9f : 1.0f);
        content.animate().scaleX(1.0f).scaleY(1.0f).setDuration(animate ? 250L : 0L).start();
    }

    @Override
    public void dismiss(View content, View background, i callback) {
        content.animate().scaleX(0.9f).scaleY(0.9f).alpha(0.0f).setDuration(200L).withEndAction(() -> {
            if (callback != null) {
                callback.onRippleEnd();
            }
        }).start();
    }
}
