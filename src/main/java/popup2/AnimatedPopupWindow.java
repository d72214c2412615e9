/*
 * Abstract PopupWindow subclass that declares no members of its own.
 */
package popup2;

import android.widget.PopupWindow;

public abstract class AnimatedPopupWindow extends PopupWindow {
}
