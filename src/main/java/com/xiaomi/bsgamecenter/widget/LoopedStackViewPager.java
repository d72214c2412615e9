/*
 * Wraps a vertical ViewPager2 whose LoopedPagerAdapter places three loop items before the real
 * items and three after, so a pager position is a data index plus 3. Selection comes through three
 * paths: selectPage by pager position, selectPageWrapped by data index, and scrollWithDirection.
 * The last steps one page with an animation, or, under D-pad control past either end, jumps to a
 * loop item. These paths notify pageSelectedCallback and post small tasks back to this view. A
 * public scrollLocked flag blocks overlapping directional scrolls. Vertical padding and control
 * method come from XML attributes and live in observable delegates.
 */
package com.xiaomi.bsgamecenter.widget;

import com.xiaomi.bsgamecenter.R;

import app.game.GameType;
import app.library.Downloading;
import app.library.Installing;
import app.library.LibraryAdapter;
import app.library.LibraryGame;
import app.library.NotInstalled;
import app.library.Paused;
import app.library.Pending;
import app.library.ReadyState;
import app.library.UpdateAvailable;
import app.library.UpdateState;
import app.widget.stack.ControlMethod;
import app.widget.stack.FlingAnimatorListener;
import app.widget.stack.LoopedData;
import app.widget.stack.LoopedPagerAdapter;
import app.widget.stack.PageChangeListener;
import app.widget.stack.PagerPositionTask;
import app.widget.stack.PagerScrollTask;
import app.widget.stack.PagerSelectTask;
import app.widget.stack.PageTransformer;
import app.widget.stack.PageViewUpdater;
import app.widget.stack.ScrollUpdateListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

import lambdas.IndexedSupplier;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LoopedStackViewPager extends FrameLayout {

    /**
     * Property references for the delegates: index 0 is paddingVertical and 1 is controlMethod.
     */
    public static final KProperty[] properties;

    /**
     * Invoked with the selected position. scrollWithDirection passes a dataset index,
     * selectPageWrapped passes a data index, and selectPage passes the pager position.
     */
    public Function1 pageSelectedCallback;

    /**
     * scrollWithDirection sets this before any of its early returns. While it is set, calls
     * without force are ignored until scrollLocked is cleared.
     */
    public boolean scrollLocked;

    /**
     * The most recent scroll animation. A running one is ended before a new scroll or jump starts,
     * so two never overlap.
     */
    public ValueAnimator scrollAnimator;

    /**
     * Each set, including the one in the constructor, passes the new padding to a PageViewUpdater
     * built with mode 1.
     */
    public final ReadWriteProperty paddingVerticalState = Delegates.INSTANCE.observable(0, (Function3) (property, oldValue, newValue) -> new PageViewUpdater(this, 1).invoke(newValue));

    /**
     * The callback does nothing; the value is read only by scrollWithDirection here and through
     * access$getControlMethod.
     */
    public final ReadWriteProperty controlMethodState = Delegates.INSTANCE.observable(ControlMethod.TOUCH, (Function3) (property, oldValue, newValue) -> Unit.INSTANCE);

    /**
     * Created on first access; the constructor forces this when it installs the page transformer.
     */
    public final Lazy transformer$delegate;

    public final ViewPager2 viewPager;

    /**
     * Lazy interpolator for the scroll animation, supplied by IndexedSupplier(14) and cast to
     * OvershootInterpolator when read.
     */
    public final Lazy scrollInterpolator$delegate;

    static {
        properties = new KProperty[]{new MutablePropertyReference1Impl(LoopedStackViewPager.class, "paddingVertical", "getPaddingVertical()I", 0),
                new MutablePropertyReference1Impl(LoopedStackViewPager.class, "controlMethod",
                "getControlMethod()Lcom/xiaomi/bsgamecenter/widget/LoopedStackViewPager$ControlMethod;", 0)};
    }

    public LoopedStackViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.transformer$delegate = LazyKt.lazy((Function0) () -> new PageTransformer(context, new PageViewUpdater(this, 0)));
        ViewPager2 menuPresenterHolder = new ViewPager2(context);
        menuPresenterHolder.setClipChildren(false);
        menuPresenterHolder.setClipToPadding(false);
        // Orientation 1 is vertical. Two offscreen pages are kept on each side, and with clipping
        // disabled, pages may draw outside the pager's bounds and padding.
        menuPresenterHolder.setOrientation(1);
        menuPresenterHolder.setOffscreenPageLimit(2);
        // Value 4 hides the pager and all its descendants from accessibility, leaving this view to
        // carry the page description.
        menuPresenterHolder.setImportantForAccessibility(4);
        // ViewPager2's first child is its internal RecyclerView, and the iterator check throws if
        // there is none. Removing the item animator turns off item change animations.
        Iterator childIterator = ViewGroupKt.getChildren(menuPresenterHolder).iterator();
        if (!childIterator.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object firstChild = childIterator.next();
        if (firstChild instanceof RecyclerView) {
            ((RecyclerView) firstChild).setItemAnimator(null);
        }
        // Reading the transformer here creates the lazy PageTransformer, with its mode-0
        // PageViewUpdater, during construction.
        menuPresenterHolder.setPageTransformer(getTransformer());
        PageChangeListener pageChangeListener = new PageChangeListener(this, menuPresenterHolder);
        menuPresenterHolder.registerOnPageChangeCallback(pageChangeListener);
        this.viewPager = menuPresenterHolder;
        addView(this.viewPager);
        // Attribute 1 is the vertical padding in pixels (default 0), and attribute 0 indexes
        // ControlMethod.byIndex (default 0).
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LoopedStackViewPager);
        setPaddingVertical(typedArrayObtainStyledAttributes.getDimensionPixelSize(1, 0));
        setControlMethod((ControlMethod) ControlMethod.byIndex.get(typedArrayObtainStyledAttributes.getInt(0, 0)));
        typedArrayObtainStyledAttributes.recycle();
        this.scrollInterpolator$delegate = LazyKt.lazy(new IndexedSupplier(14));
    }

    /**
     * Static accessor that lets code outside this class read the private control method.
     */
    public static final ControlMethod access$getControlMethod(LoopedStackViewPager pager) {
        return pager.getControlMethod();
    }

    private final ControlMethod getControlMethod() {
        return (ControlMethod) this.controlMethodState.getValue(this, properties[1]);
    }

    private final int getPaddingVertical() {
        return ((Number) this.paddingVerticalState.getValue(this, properties[0])).intValue();
    }

    private final OvershootInterpolator getScrollInterpolator() {
        return (OvershootInterpolator) this.scrollInterpolator$delegate.getValue();
    }

    private final PageTransformer getTransformer() {
        return (PageTransformer) this.transformer$delegate.getValue();
    }

    private final void setControlMethod(ControlMethod controlMethod) {
        this.controlMethodState.setValue(this, properties[1], controlMethod);
    }

    private final void setPaddingVertical(int padding) {
        this.paddingVerticalState.setValue(this, properties[0], Integer.valueOf(padding));
    }

    /**
     * Builds "name,status" for the game at this pager position, adding a third comma-separated
     * part for STOCK_GAME entries. The position indexes displayItems, so it is a pager position,
     * not a data index. Without an adapter the description becomes null. Value 2 marks this view
     * not important for accessibility, and the task posted at the end runs after this call
     * returns.
     */
    public final void updateContentDescription(int position) {
        setImportantForAccessibility(2);
        LoopedPagerAdapter adapter = getAdapter();
        String description;
        if (adapter != null) {
            Context context = getContext();
            // The casts assume the adapter is a LibraryAdapter whose items hold LibraryGame data;
            // any other adapter throws ClassCastException.
            LibraryGame libraryGame = (LibraryGame) ((LoopedData) ((LibraryAdapter) adapter).displayItems.get(position)).data;
            String string = context.getString(libraryGame.name);
            UpdateState status = libraryGame.status;
            String statusText;
            // Downloading and Installing share one status string, as do READY and UpdateAvailable.
            // Any state outside the listed ones throws NoWhenBranchMatchedException.
            if (!(status instanceof Downloading) && !Intrinsics.areEqual(status, Installing.INSTANCE)) {
                if (status instanceof NotInstalled) {
                    statusText = context.getString(2131886371);
                } else if (status instanceof Paused) {
                    statusText = context.getString(2131886374);
                } else if (Intrinsics.areEqual(status, Pending.INSTANCE)) {
                    statusText = context.getString(2131886367);
                } else {
                    if (!Intrinsics.areEqual(status, ReadyState.READY) && !(status instanceof UpdateAvailable)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    statusText = context.getString(2131886373);
                }
            } else {
                statusText = context.getString(2131886364);
            }
            description = string + "," + statusText + (libraryGame.type == GameType.STOCK_GAME ? "," + context.getString(2131886370) : "");
        } else {
            description = null;
        }
        setContentDescription(description);
        post(new PagerScrollTask(this, 3));
    }

    /**
     * Takes a pager position, loop items included. It is ignored when already current or during a
     * fake drag. Otherwise it jumps without animation, posts PagerPositionTask with mode 0, and
     * notifies the callback only when the position is real.
     */
    public final void selectPage(int position) {
        if (position == this.viewPager.getCurrentItem()) {
            return;
        }
        ViewPager2 menuPresenterHolder = this.viewPager;
        if (menuPresenterHolder.isFakeDragging()) {
            return;
        }
        menuPresenterHolder.setCurrentItem(position, false);
        post(new PagerPositionTask(this, position, 0));
        LoopedPagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.isRealPosition(position)) {
            Function1 function1 = this.pageSelectedCallback;
            if (function1 != null) {
                function1.invoke(position);
            }
        }
    }

    /**
     * Takes a data index, so position 0 maps to pager position 3. Nothing happens unless the
     * mapped position is real; in that case the callback gets the data index, not the pager
     * position, and PagerPositionTask uses mode 1.
     */
    public final void selectPageWrapped(int position) {
        if (position == getCurrentItem()) {
            return;
        }
        // Pager positions are offset by the three leading loop items.
        int pagerPosition = position + 3;
        LoopedPagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.isRealPosition(pagerPosition)) {
            ViewPager2 menuPresenterHolder = this.viewPager;
            if (menuPresenterHolder.isFakeDragging()) {
                return;
            }
            menuPresenterHolder.setCurrentItem(pagerPosition, false);
            post(new PagerPositionTask(this, pagerPosition, 1));
            Function1 function1 = this.pageSelectedCallback;
            if (function1 != null) {
                function1.invoke(position);
            }
        }
    }

    /**
     * Moves one page in the given direction. Normally this animates and notifies the callback with
     * the dataset index. Under D-pad control with a target outside the real items, it instead
     * jumps to a loop item and does not notify. Both branches then post PagerScrollTask with mode
     * 2.
     */
    public final void scrollWithDirection(int direction, boolean force) {
        // force bypasses the lock. The lock is taken before the zero-direction and missing-adapter
        // checks, so those returns still leave it set.
        if (this.scrollLocked && !force) {
            return;
        }
        int sign = 1;
        this.scrollLocked = true;
        if (direction == 0) {
            return;
        }
        LoopedPagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        // With no current position, or no dataset mapping for the target, the method returns
        // without moving.
        Integer currentPosition = adapter.currentPosition;
        if (currentPosition != null) {
            int targetPosition = currentPosition.intValue() + direction;
            Integer datasetPosition = adapter.toRealPosition(targetPosition);
            if (datasetPosition != null) {
                Log.d("LoopedStackViewPager",
                        "scrollWithDirection: targetPosition = " + targetPosition + ", datasetPosition = " + datasetPosition.intValue());
                boolean isRealPosition = adapter.isRealPosition(targetPosition);
                ValueAnimator runningAnimator = null;
                View pageView = null;
                if (!isRealPosition && getControlMethod() == ControlMethod.DPAD) {
                    ValueAnimator valueAnimator = this.scrollAnimator;
                    if (valueAnimator != null) {
                        if (valueAnimator.isRunning()) {
                            runningAnimator = valueAnimator;
                        }
                        if (runningAnimator != null) {
                            runningAnimator.end();
                        }
                    }
                    // Forward lands on position 2, the last value of 0 until 3. Backward lands on
                    // size + 3; with five data items that is the first of 8 until 11, which is 8.
                    if (direction == 1) {
                        selectPage(RangesKt.until(0, 3).getLast());
                        post(new PagerScrollTask(this, 0));
                    } else {
                        ArrayList dataItems = adapter.dataItems;
                        selectPage(RangesKt.until(dataItems.size() + 3, dataItems.size() + 6).getFirst());
                        post(new PagerScrollTask(this, 1));
                    }
                } else {
                    // The adapter's position is updated before any animation. The select task is
                    // handed to the animator listener rather than run immediately.
                    adapter.setCurrentPosition(targetPosition);
                    PagerSelectTask pagerSelectTask = new PagerSelectTask(this, targetPosition);
                    if (direction != 0) {
                        ValueAnimator valueAnimator2 = this.scrollAnimator;
                        if (valueAnimator2 != null) {
                            if (!valueAnimator2.isRunning()) {
                                valueAnimator2 = null;
                            }
                            if (valueAnimator2 != null) {
                                valueAnimator2.end();
                            }
                        }
                        if (direction < 0) {
                            sign = -1;
                        }
                        ViewPager2 menuPresenterHolder = this.viewPager;
                        int currentItem = menuPresenterHolder.getCurrentItem();
                        // The current page view is found through the internal RecyclerView's
                        // layout manager. If that page is not laid out, no animation starts, but
                        // the callback still fires.
                        Iterator childIterator = ViewGroupKt.getChildren(menuPresenterHolder).iterator();
                        if (!childIterator.hasNext()) {
                            throw new NoSuchElementException("Sequence is empty.");
                        }
                        Object firstChild = childIterator.next();
                        RecyclerView recyclerView;
                        if (firstChild instanceof RecyclerView) {
                            recyclerView = (RecyclerView) firstChild;
                        } else {
                            recyclerView = null;
                        }
                        if (recyclerView != null) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                pageView = layoutManager.findViewByPosition(currentItem);
                            }
                        }
                        if (pageView != null) {
                            // Animates from 0 to the page height times sign over 500 ms; for a
                            // 600-pixel page moving back, that is 0 to -600. The update listener
                            // gets a fresh IntRef together with the pager.
                            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, pageView.getHeight() * sign);
                            Ref.IntRef intRef = new Ref.IntRef();
                            valueAnimatorOfInt.addUpdateListener(new ScrollUpdateListener(intRef, menuPresenterHolder));
                            valueAnimatorOfInt.addListener(new FlingAnimatorListener(menuPresenterHolder, pagerSelectTask, menuPresenterHolder));
                            valueAnimatorOfInt.setInterpolator(getScrollInterpolator());
                            valueAnimatorOfInt.setDuration(500L);
                            valueAnimatorOfInt.start();
                            this.scrollAnimator = valueAnimatorOfInt;
                        }
                    }
                    Function1 function1 = this.pageSelectedCallback;
                    if (function1 != null) {
                        function1.invoke(datasetPosition);
                    }
                }
                post(new PagerScrollTask(this, 2));
                return;
            }
        }
    }

    /**
     * Returns null when there is no adapter or the adapter is not a LoopedPagerAdapter, so callers
     * must check for null.
     */
    public final LoopedPagerAdapter getAdapter() {
        RecyclerView.Adapter adapter = this.viewPager.getAdapter();
        return adapter instanceof LoopedPagerAdapter ? (LoopedPagerAdapter) adapter : null;
    }

    /**
     * Removes the three leading loop items to turn the pager position into a data index. On a
     * leading loop item the result is negative; pager position 2 gives -1.
     */
    public final int getCurrentItem() {
        return this.viewPager.getCurrentItem() - 3;
    }

    public final Function1 getOnPageSelected() {
        return this.pageSelectedCallback;
    }

    public final <T> T getSelectedPageData() {
        LoopedPagerAdapter adapter = getAdapter();
        if (adapter != null) {
            int currentItem = getCurrentItem();
            adapter.dataItems.get(currentItem);
        }
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    @Override // android.view.View
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        // Reports bounds shrunk by the vertical padding at top and bottom. A visible rect from 100
        // to 900 with padding 50 becomes 150 to 850.
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        rect.inset(0, getPaddingVertical());
        accessibilityNodeInfo.setBoundsInScreen(rect);
    }

    /**
     * The back-reference is set before the adapter is attached, so it can reach this pager. A null
     * adapter only detaches.
     */
    public final void setAdapter(LoopedPagerAdapter loopedPagerAdapter) {
        if (loopedPagerAdapter != null) {
            loopedPagerAdapter.pager = this;
        }
        this.viewPager.setAdapter(loopedPagerAdapter);
    }

    public final void setOnPageSelected(Function1 function1) {
        this.pageSelectedCallback = function1;
    }
}
