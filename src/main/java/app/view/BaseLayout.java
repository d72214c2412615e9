/*
 * Abstract ConstraintLayout that also serves as a LayoutListener and is built from a Context with
 * null attributes.
 */
package app.view;

import Q.LayoutListener;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseLayout extends ConstraintLayout implements LayoutListener {
    public static final int NONE = 0;
    protected BaseLayout(Context context) {
        super(context, null);
    }
}
