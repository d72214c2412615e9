// Stand-in for the miuix floating-activity ripple: shown when a floating page opens and played
// back when it closes.
package ripple;

import android.view.View;

import miuix.appcompat.app.i;
import miuix.appcompat.app.n_2;

public interface RippleHandler {
    void show(View content, View background, boolean animate, n_2 params);

    void dismiss(View content, View background, i callback);
}
