package app.widget.stack;

import android.content.Context;

import core.LazyValue;
import lambdas.IndexedSupplier;
import lang.Checks;
import pager.TransformStrategy;
import app.util.CommonHelper;

/**
 * Holds what the stacked transform needs. PageChangeListener casts the two lazy values to
 * AccelerateInterpolator and PageTransformInterpolator.
 */
public final class PageTransformer implements TransformStrategy {
    public final Context context;
    public final PageViewUpdater listener;
    public final LazyValue scaleInterpolator;
    public final LazyValue alphaInterpolator;

    public PageTransformer(Context context, PageViewUpdater listener) {
        Checks.checkParameter(context, "context");
        this.context = context;
        this.listener = listener;
        this.scaleInterpolator = CommonHelper.lazy(new IndexedSupplier(15));
        this.alphaInterpolator = CommonHelper.lazy(new IndexedSupplier(16));
    }
}
