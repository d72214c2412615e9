/*
 * RecyclerView adapter for a looped pager. The item count comes from displayItems, while position
 * mapping uses the size of dataItems on a layout of three fake pages, then the real items, then
 * three more fake pages. It also holds the selected adapter position and rebinds both the old and
 * new items whenever that position changes.
 */
package app.widget.stack;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public abstract class LoopedPagerAdapter extends RecyclerView.Adapter {
    public LoopedStackViewPager pager;
    public final ArrayList dataItems = new ArrayList();
    public final ArrayList displayItems = new ArrayList();
    public Integer currentPosition;

    @Override
    public final int getItemCount() {
        return displayItems.size();
    }

    // Maps an adapter position, including the three fake pages at each end, to an index in the data list
    public final Integer toRealPosition(int position) {
        // With n data items, positions 0-2 and n+3 to n+5 wrap modulo n, so for n = 5, 0 maps to
        // (-3 % 5) + 5 = 2 and 8 maps to 0. Positions 3 to n+2 subtract 3, so 4 maps to 1.
        // Anything else returns null. With n = 0, positions 0-5 throw ArithmeticException from the
        // modulo.
        IntRange headRange = RangesKt.until(0, 3);
        int headStart = headRange.getFirst();
        int headEndRange = headRange.getLast();
        ArrayList dataList = dataItems;
        if (position > headEndRange || headStart > position) {
            IntRange tailRange = RangesKt.until(3 + dataList.size(), 6 + dataList.size());
            int start = tailRange.getFirst();
            int end = tailRange.getLast();
            if (position > end || start > position) {
                IntRange realRange = RangesKt.until(3, 3 + dataList.size());
                int realStart = realRange.getFirst();
                int realEnd = realRange.getLast();
                return position <= realEnd && realStart <= position ? Integer.valueOf(position - 3) : null;
            }
        }
        int realPosition = (position - 3) % dataList.size();
        return realPosition < 0 ? realPosition + dataList.size() : realPosition;
    }

    public final boolean isRealPosition(int position) {
        // until(3, n+3) is empty for n = 0, so no position counts as real then.
        IntRange realRange = RangesKt.until(3, dataItems.size() + 3);
        return position <= realRange.getLast() && realRange.getFirst() <= position;
    }

    public final void selectPage(int position) {
        Integer currentPosition = this.currentPosition;
        // Only the position already marked current updates the description; any other position, or
        // no current one, is ignored.
        if (currentPosition == null || position != currentPosition) return;
        LoopedStackViewPager pager = this.pager;
        if (pager != null) {
            KProperty[] properties = LoopedStackViewPager.properties;
            pager.updateContentDescription(position);
        }
    }

    public final Integer getCurrentPosition() {
        return this.currentPosition;
    }

    public final void setCurrentPosition(Integer pos) {
        Log.d("LoopedStackViewPager", "setCurrentPosition: " + pos);
        Number oldPos = this.currentPosition;
        this.currentPosition = pos;
        Integer bindFlag = 4097;
        // The old and new items are notified with the same payload. If they are equal, that item
        // is notified twice, and a null on either side is skipped.
        if (oldPos != null) {
            notifyItemRangeChanged(oldPos.intValue(), 1, bindFlag);
        }

        Number newPos = this.currentPosition;
        if (newPos != null) {
            notifyItemRangeChanged(newPos.intValue(), 1, bindFlag);
        }
    }
}
