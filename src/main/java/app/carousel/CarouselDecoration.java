/*
 * Draws a line on a carousel RecyclerView for each entry in items, as an item decoration reached
 * through the overridden b(Canvas, RecyclerView). The line colour is a channel-by-channel blend of
 * two colours, the stroke width comes from a dimension resource, and the line's direction and
 * extent come from the CarouselStrategy held by the parent's CarouselLayoutManager. The parent
 * must use a CarouselLayoutManager, because the layout manager is cast without a check.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.N_2;
import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDecoration extends N_2 {

    /**
     * Shared by every line drawn; each pass through b overwrites its width and colour before
     * drawing.
     */
    public final Paint paint;
    public final List<PrivacyPolicyLink> items = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDecoration() {
        Paint paint2 = new Paint();
        paint2.setStrokeWidth(5.0f);
        paint2.setColor(-65281);
        this.paint = paint2;
    }

    @Override
    public final void b(Canvas canvas, RecyclerView parent) {
        int start;
        int end;
        Paint paint2 = this.paint;
        // The width is read again from the resource on every pass, so the 5.0 set in the
        // constructor is replaced before any line is drawn.
        paint2.setStrokeWidth(parent.getResources().getDimension(2131165440));
        for (PrivacyPolicyLink item : this.items) {
            ThreadLocal tempArray = I.a_2.a;
            // Blend magenta towards blue at ratio 0.
            float inverseRatio = 1.0f - 0.0f;
            // With inverseRatio at 1.0, each channel is the -65281 colour's channel times 1 plus
            // the -16776961 colour's channel times 0, so the paint ends up exactly the -65281
            // colour; the float-to-int casts lose nothing because every term is a whole number.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio;
            paint2.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // When D0() is true the line runs along the y axis at x = 0; otherwise it runs along
            // the x axis at y = 0.
            if (((CarouselLayoutManager) parent.getLayoutManager()).D0()) {
                CarouselStrategy strategy = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                // In this branch mode 0 spans from 0 to o, while other modes span from G() to o
                // minus D(), so both ends are trimmed.
                switch (strategy.mode) {
                    case 0:
                        start = 0;
                        break;
                    default:
                        start = strategy.layoutManager.G();
                        break;
                }
                float offset = start;
                CarouselStrategy strategy2 = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                switch (strategy2.mode) {
                    case 0:
                        end = strategy2.layoutManager.o;
                        break;
                    default:
                        Q_2 layoutManager = strategy2.layoutManager;
                        end = layoutManager.o - layoutManager.D();
                        break;
                }
                // x is 0 at both ends, so this is a vertical line along the left edge of the
                // canvas.
                canvas.drawLine(0.0f, offset, 0.0f, end, paint2);
            } else {
                CarouselStrategy strategy3 = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                // Here the trimming is reversed: mode 0 spans from E() to n minus F(), and other
                // modes span the full 0 to n.
                switch (strategy3.mode) {
                    case 0:
                        start = strategy3.layoutManager.E();
                        break;
                    default:
                        start = 0;
                        break;
                }
                float offset2 = start;
                CarouselStrategy strategy4 = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                switch (strategy4.mode) {
                    case 0:
                        Q_2 layoutManager2 = strategy4.layoutManager;
                        end = layoutManager2.n - layoutManager2.F();
                        break;
                    default:
                        end = strategy4.layoutManager.n;
                        break;
                }
                // y is 0 at both ends, so this is a horizontal line along the top edge of the
                // canvas.
                canvas.drawLine(offset2, 0.0f, end, 0.0f, paint2);
            }
        }
    }
}
