package lambdas;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import app.widget.stack.PageTransformInterpolator;

import kotlin.jvm.functions.Function0;

/**
 * The lazy interpolators of the stacked pager, by id: 14 the scroll overshoot, 15 the transform's
 * scale interpolator, 16 its alpha fade.
 */
public final class IndexedSupplier implements Function0 {
    public final int id;

    public IndexedSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 14:
                return new OvershootInterpolator();
            case 15:
                return new AccelerateInterpolator();
            default:
                return new PageTransformInterpolator();
        }
    }
}
