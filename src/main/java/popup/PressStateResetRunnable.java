/*
 * Deferred work on one view, chosen by kind. Kind 0 and any other value except 1 clear the pressed
 * state of every child when the view is a ViewGroup. They log any exception under tag
 * "HyperPopupWindow" for kind 0 and "PopupWindow" otherwise. A view that is not a ViewGroup is
 * left alone. Kind 1 asks the input method manager to show the soft keyboard for the view. Flag 1
 * is SHOW_IMPLICIT.
 */
package popup;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public final class PressStateResetRunnable implements Runnable {
    public final int kind;
    public final View view;

    public PressStateResetRunnable(View view2, int kind2) {
        this.kind = kind2;
        this.view = view2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                if (view instanceof ViewGroup) {
                    try {
                        // The child count is read once, so the loop covers the children present
                        // when the runnable runs.
                        int childCount = ((ViewGroup) view).getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            ((ViewGroup) view).getChildAt(i2).setPressed(false);
                        }
                    } catch (Exception e) {
                        Log.e("HyperPopupWindow", "list onTouch error " + e);
                    }
                }
                return;
            case 1:
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
            default:
                if (view instanceof ViewGroup) {
                    try {
                        int childCount2 = ((ViewGroup) view).getChildCount();
                        for (int i3 = 0; i3 < childCount2; i3++) {
                            ((ViewGroup) view).getChildAt(i3).setPressed(false);
                        }
                    } catch (Exception e2) {
                        Log.e("PopupWindow", "list onTouch error " + e2);
                    }
                }
                return;
        }
    }
}
