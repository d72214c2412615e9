/*
 * Holds the mode and CarouselLayoutManager that CarouselDecoration reads to choose line extents,
 * plus a kind code derived from the mode.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy {
    public final int kind;
    public int mode;
    public CarouselLayoutManager layoutManager;

    public CarouselStrategy(CarouselLayoutManager carouselLayoutManager, int mode) {
        this.mode = mode;
        // Mode 1 maps to kind 0, and every other mode maps to kind 1.
        switch (mode) {
            case 1:
                this.kind = 0;
                this.layoutManager = carouselLayoutManager;
                return;
            default:
                this.kind = 1;
                this.layoutManager = carouselLayoutManager;
                return;
        }
    }

    /**
     * Leaves mode at 0 and layoutManager null, so getOffset returns 0 without touching a manager.
     */
    public CarouselStrategy(int kind) {
        this.kind = kind;
    }

    public final int getOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager manager = this.layoutManager;
                // A right-to-left layout reports the manager's width, for example 1080 for a
                // carousel 1080 pixels wide; a left-to-right layout reports 0.
                return manager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? manager.getWidth() : 0;
        }
    }
}
