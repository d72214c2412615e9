// Stand-in for miuix's FolmeTouch: animates a view to its DOWN alpha and scale on a press and back
// to its UP values on release or cancel. Values set without a type are the DOWN values. The touch
// itself is not consumed.
package miuix.animation;

import android.view.MotionEvent;
import android.view.View;

final class FolmeTouch implements ITouchStyle {
    private static final long DURATION = 150L;
    private float downAlpha = 1.0f;
    private float upAlpha = 1.0f;
    private float downScale = 1.0f;
    private float upScale = 1.0f;

    @Override
    public ITouchStyle setScale(float scale, TouchType... types) {
        if (types.length == 0 || contains(types, TouchType.DOWN)) {
            downScale = scale;
        }
        if (contains(types, TouchType.UP)) {
            upScale = scale;
        }
        return this;
    }

    @Override
    public ITouchStyle setAlpha(float alpha, TouchType... types) {
        if (types.length == 0 || contains(types, TouchType.DOWN)) {
            downAlpha = alpha;
        }
        if (contains(types, TouchType.UP)) {
            upAlpha = alpha;
        }
        return this;
    }

    @Override
    public void handleTouchOf(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().alpha(downAlpha).scaleX(downScale).scaleY(downScale).setDuration(DURATION);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().alpha(upAlpha).scaleX(upScale).scaleY(upScale).setDuration(DURATION);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private static boolean contains(TouchType[] types, TouchType type) {
        for (TouchType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
