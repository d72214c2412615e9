// Stand-in for the state of miuix's animated popup window: the views its show animation scales,
// the window parameters it dims, and the Folme style, configs and progress values that drive it.
package popup2;

import android.view.View;
import android.view.WindowManager;

import miuix.animation.Folme;
import miuix.animation.FolmeStyle;
import miuix.animation.base.AnimConfig;

public class PopupAnimState {
    public static final PopupValueProperty progressProperty = new PopupValueProperty("progress");
    public View contentView;
    public View scaledView;
    public WindowManager.LayoutParams layoutParams;
    public final FolmeStyle stateStyle = Folme.use(this);
    public PopupAnimListener listener;
    public final AnimConfig animConfig = new AnimConfig();
    public final AnimConfig endValue = new AnimConfig();
    public float dimAmount;
    public boolean animating;
    public float progress;
    public float scaleProgress;
}
