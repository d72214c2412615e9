package app.ui.widget;

import android.view.View;

/**
 * Holds the view that InvalidateUpdateListener redraws on every frame of its spring.
 */
public final class CheckBoxView {
    public final View view;

    public CheckBoxView(View view) {
        this.view = view;
    }
}
