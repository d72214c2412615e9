// Stand-in for miuix.internal.view.CheckBoxAnimatedStateListDrawable: the checkbox state drawable;
// d is the alpha (0..1) its content is drawn with.
package miuix.internal.view;

import android.graphics.drawable.StateListDrawable;

public class CheckBoxAnimatedStateListDrawable extends StateListDrawable {
    public float d = 1.0f;
}
