/*
 * Sets an Integer colour on a RoundedProgressBar paint picked by colorIndex: 0 selects trackPaint
 * and any other index selects progressPaint; it returns EmptyResult.INSTANCE.
 */
package app.widget.stack;

import com.xiaomi.bsgamecenter.widget.RoundedProgressBar;

import core.EmptyResult;
import function.UnaryFunction;

public final class ProgressColorUpdater implements UnaryFunction {
    public final int colorIndex;
    public final RoundedProgressBar progressBar;

    public ProgressColorUpdater(RoundedProgressBar progressBar, int colorIndex) {
        this.colorIndex = colorIndex;
        this.progressBar = progressBar;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = colorIndex;
        int colorValue = (Integer) obj;
        switch (index) {
            case 0 -> {
                // Changing a Paint colour does not invalidate the view, so the bar shows the new
                // colour on its next draw.
                progressBar.trackPaint.setColor(colorValue);
                return EmptyResult.INSTANCE;
            }
            default -> {
                progressBar.progressPaint.setColor(colorValue);
                return EmptyResult.INSTANCE;
            }
        }
    }
}
