package app.widget.stack;

import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.Q_2;

import com.bumptech.glide.c_2;
import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import function.UnaryFunction;
import pager.ItemPager;
import pager.PageChangeCallback;
import pager.PagerLayoutManager;
import pager.TransformStrategy;

import java.util.Locale;

// Mode 0 keeps the looped pager inside its real range, mode 1 applies the stacked page transforms
public final class PageChangeListener extends PageChangeCallback {
    public final int mode;
    public final Object host;
    public Object state;

    /**
     * Mode 0: host is the looped pager and state holds its inner pager.
     */
    public PageChangeListener(LoopedStackViewPager pager, ItemPager viewPager) {
        super();
        mode = 0;
        host = pager;
        state = viewPager;
    }

    /**
     * Mode 1: state starts null, so onPageScrolled does nothing until a transformer is assigned.
     */
    public PageChangeListener(PagerLayoutManager layoutManager) {
        super();
        mode = 1;
        host = layoutManager;
    }

    private void handleDragStart(int selectedPosition) {
    }

    private void handleDragEnd(int selectedPosition) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (mode) {
            case 0:
                LoopedStackViewPager pagerInstance = (LoopedStackViewPager) this.host;
                // Acts only when a touch-driven scroll comes to rest with state 0.
                if (LoopedStackViewPager.controlMethodOf(pagerInstance) == LoadedSource.TOUCH && state == 0) {
                    LoopedPagerAdapter adapter = pagerInstance.getAdapter();
                    if (adapter != null) {
                        ItemPager viewPager = (ItemPager) this.state;
                        Integer adapterPosition = adapter.toRealPosition(viewPager.getCurrentItem());
                        if (adapterPosition != null) {
                            int realPosition = adapterPosition;
                            // Null when the item is already real. A fake item gives the wrapped
                            // index: with 5 items, item 8 maps to 0, not 5, so the pager jumps to
                            // 0.
                            Integer resultPosition = (realPosition == viewPager.getCurrentItem() - 3) ? null : realPosition;

                            if (resultPosition != null) {
                                int targetPos = resultPosition;
                                Log.d("LoopedStackViewPager", "Adjusting position to real range");
                                pagerInstance.selectPageWrapped(targetPos);
                            }
                        }
                    }
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (mode) {
            case 1:
                TransformStrategy transformer = (TransformStrategy) this.state;
                if (transformer != null) {
                    // The offset is subtracted so index is the view's distance from the scroll
                    // point. For example, 2 - 1 - 0.5 = 0.5.
                    float resultScale = -positionOffset;
                    for (int i = 0; i < ((PagerLayoutManager) host).v(); ++i) {
                        View view = ((PagerLayoutManager) host).u(i);
                        // A null child throws rather than being skipped.
                        if (view == null) {
                            Locale locale = Locale.US;
                            throw new IllegalStateException("LayoutManager returned a null child at pos " + i + '/' + ((PagerLayoutManager) host).v() + " while transforming pages");
                        }

                        float index = Q_2.H(view) - position;
                        index = index + resultScale;
                        PageTransformer pageTransformer = (PageTransformer) transformer;
                        pageTransformer.getClass();
                        // Each step of index raises the view by one dimension and lowers Z by 10,
                        // so nearer pages draw on top.
                        view.setTranslationY(-pageTransformer.context.getResources().getDimension(2131165359) * index);
                        view.setTranslationZ(100.0F - 10.0F * Math.abs(index));
                        float scaleValue = 0.0F;
                        // Within two pages, scale runs from 1.0 down to 0.6 through the
                        // interpolator. Beyond that it drops 0.3 per page, so index 3 gives 0.3
                        // and index 4 gives 0.
                        if (Math.abs(index) <= 2.0F) {
                            float interpolatedScale = ((AccelerateInterpolator) pageTransformer.scaleInterpolator.getValue()).getInterpolation(c_2.p(Math.abs(index) / (float) 2));
                            scaleValue = 0.6F + 0.39999998F * (1.0F - interpolatedScale);
                        } else scaleValue = 0.6F - 0.3F * (float) (Math.abs(index) - 2);

                        view.setScaleX(scaleValue);
                        view.setScaleY(scaleValue);
                        // Alpha is driven by |index| / 3 through PageTransformInterpolator.
                        float innerAlpha = ((PageTransformInterpolator) pageTransformer.alphaInterpolator.getValue()).getInterpolation(c_2.p(Math.abs(index) / (float) 3));
                        view.setAlpha(innerAlpha);
                        // Runs after setScaleX, so the listener reads the new scale.
                        pageTransformer.listener.invoke(view);
                    }
                }
            default:
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (mode) {
            case 0:
                Log.d("LoopedStackViewPager", "onPageSelected: position = " + position);
                LoopedStackViewPager pagerInstance = (LoopedStackViewPager) this.host;
                LoopedPagerAdapter adapter = pagerInstance.getAdapter();
                // Fake pages raise no callback. Real pages report their data index, which is
                // position - 3.
                if (adapter != null && adapter.isRealPosition(position)) {
                    UnaryFunction onPageSelected = pagerInstance.getOnPageSelected();
                    if (onPageSelected != null) {
                        int realData = position - 3;
                        Integer data = realData;
                        onPageSelected.invoke(data);
                    }
                }
        }
    }
}
