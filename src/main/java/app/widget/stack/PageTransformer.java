/*
 * ViewPager2 transformer that lays pages out as a stack. Each page is shifted vertically, raised
 * in Z, scaled and faded by its distance from the current position, and then passed to a
 * PageViewUpdater. The two interpolators are created lazily on first use and reused.
 */
package app.widget.stack;

import app.util.CommonHelper;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import lambdas.IndexedSupplier;

/**
 * Holds what the stacked transform needs. transformPage casts the two lazy values to
 * AccelerateInterpolator and PageTransformInterpolator.
 */
public final class PageTransformer implements ViewPager2.PageTransformer {
    public final Context context;
    public final PageViewUpdater listener;
    public final Lazy scaleInterpolator;
    public final Lazy alphaInterpolator;

    public PageTransformer(Context context, PageViewUpdater listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listener = listener;
        this.scaleInterpolator = LazyKt.lazy(new IndexedSupplier(15));
        this.alphaInterpolator = LazyKt.lazy(new IndexedSupplier(16));
    }

    /**
     * index is the view's distance from the scroll point. For example, 2 - 1 - 0.5 = 0.5.
     */
    @Override
    public final void transformPage(View view, float index) {
        PageTransformer pageTransformer = this;
        view.setTranslationY(-pageTransformer.context.getResources().getDimension(2131165359) * index);
        // Z falls by 10 per page: index 0 sits at 100 and index 2 or -2 at 80, so nearer pages
        // draw over farther ones.
        view.setTranslationZ(100.0F - 10.0F * Math.abs(index));
        float scaleValue = 0.0F;
        // Up to distance 2, the scale runs from 1.0 at 0 to 0.6 at 2, since AccelerateInterpolator
        // maps 0 to 0 and 1 to 1. Beyond that it drops by 0.3 per page, giving 0.3 at 3.
        if (Math.abs(index) <= 2.0F) {
            float interpolatedScale = ((AccelerateInterpolator) pageTransformer.scaleInterpolator.getValue()).getInterpolation(RangesKt.coerceAtMost(Math.abs(index) / (float) 2, 1.0F));
            scaleValue = 0.6F + 0.39999998F * (1.0F - interpolatedScale);
        } else scaleValue = 0.6F - 0.3F * (float) (Math.abs(index) - 2);

        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);
        // Distance 1 gives input 1/3 and alpha 0.7, distance 2 gives 0.25, and distance 3 or more
        // gives 0.
        float innerAlpha = ((PageTransformInterpolator) pageTransformer.alphaInterpolator.getValue()).getInterpolation(RangesKt.coerceAtMost(Math.abs(index) / (float) 3, 1.0F));
        view.setAlpha(innerAlpha);
        // Called last so the updater reads the scale set above.
        pageTransformer.listener.invoke(view);
    }
}
