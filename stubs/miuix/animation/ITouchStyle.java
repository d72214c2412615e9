// Stand-in for miuix.animation.ITouchStyle: the alpha and scale a view takes while pressed (DOWN)
// and after release (UP).
package miuix.animation;

import android.view.View;

public interface ITouchStyle {
    enum TouchType {
        UP,
        DOWN
    }

    ITouchStyle setScale(float scale, TouchType... types);

    ITouchStyle setAlpha(float alpha, TouchType... types);

    void handleTouchOf(View view);
}
