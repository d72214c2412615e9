package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The views of the real-name layout: the statement text (first) and the two buttons (second,
 * third).
 */
public final class RealNameBinding {
    public final FrameLayout root;
    public final TextView first;
    public final Button second;
    public final Button third;

    public RealNameBinding(FrameLayout root, Button second, Button third, TextView first) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
