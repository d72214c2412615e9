// Stand-in for miuix Spinner.SpinnerPopup: the popup a miuix Spinner shows its items in.
package popup;

import android.graphics.drawable.Drawable;

public interface PopupController {
    boolean isShowing();

    void show(int textDirection, int textAlignment);

    void showPopup(int textDirection, int textAlignment);

    void dismiss();

    int getVerticalOffset();

    void setVerticalOffset(int offset);

    int getHorizontalOffset();

    void setHorizontalOffset(int offset);

    void setHorizontalOriginalOffset();

    void setPromptText(CharSequence prompt);

    CharSequence getHintText();

    Drawable getBackground();

    void setBackgroundDrawable(Drawable drawable);

    void setGravity(int gravity);
}
