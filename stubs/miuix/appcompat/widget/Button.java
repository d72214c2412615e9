// Stand-in for miuix.appcompat.widget.Button: an AppCompatButton. h is its background pair (for
// blur), d whether its text is dark, k its flat state, o the shared style config.
package miuix.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import support.PopupBackground;
import ui.ButtonConfig;

public class Button extends AppCompatButton {
    public static final ButtonConfig o = new ButtonConfig();
    public PopupBackground h;
    public boolean d;
    public boolean k;

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
