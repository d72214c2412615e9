package lambdas;

import android.view.animation.AccelerateInterpolator;

import app.widget.stack.PageTransformInterpolator;

import kotlin.jvm.functions.Function0;

/**
 * The lazy interpolators of the stacked page transform, by id: 15 the scale interpolator, 16 the
 * alpha fade.
 */
public final class IndexedSupplier implements Function0 {
    public final int id;

    public IndexedSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 15:
                return new AccelerateInterpolator();
            default:
                return new PageTransformInterpolator();
        }
    }
}
