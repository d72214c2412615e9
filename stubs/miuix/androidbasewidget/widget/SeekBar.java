// Stand-in for miuix.androidbasewidget.widget.SeekBar: a SeekBar whose thumb can be scaled.
package miuix.androidbasewidget.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class SeekBar extends android.widget.SeekBar {
    private float thumbScale = 1.0f;

    public SeekBar(Context context) {
        super(context);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getThumbScale() {
        return thumbScale;
    }

    public void setThumbScale(float scale) {
        thumbScale = scale;
        Drawable thumb = getThumb();
        if (thumb != null) {
            // Scale 1.0 gives level 10000, the top of the drawable level range.
            thumb.setLevel((int) (scale * 10000));
        }
        invalidate();
    }
}
