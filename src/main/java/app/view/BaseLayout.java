package app.view;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;

/**
 * Leaves the NestedScrollingParent3 methods to each concrete subclass.
 */
public abstract class BaseLayout extends ConstraintLayout implements NestedScrollingParent3 {
    public static final int NONE = 0;
    protected BaseLayout() {
        super((Context) null,null);
    }
}
