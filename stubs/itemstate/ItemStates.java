// Stand-in for miuix's tagging-drawable utilities: the drawable states that mark a row's place in
// a list (single, first, middle, last; the framework's state attributes here), and the row padding
// that goes with it (roomier above the first row and below the last).
package itemstate;

import android.content.res.Resources;
import android.view.View;

import com.xiaomi.bsgamecenter.R;

import java.util.Arrays;

public final class ItemStates {
    public static final int[] SINGLE = {android.R.attr.state_single};
    public static final int[] FIRST = {android.R.attr.state_first};
    public static final int[] MIDDLE = {android.R.attr.state_middle};
    public static final int[] LAST = {android.R.attr.state_last};
    /** Sorted ascending, for binary search. */
    public static final int[] POSITION_STATES = {SINGLE[0], FIRST[0], MIDDLE[0], LAST[0]};

    static {
        Arrays.sort(POSITION_STATES);
    }

    private ItemStates() {
    }

    public static void updatePosition(View view, int position, int count) {
        if (view == null || count == 0) {
            return;
        }
        Resources res = view.getResources();
        int small = res.getDimensionPixelSize(R.dimen.ui_rest_list_item_padding_small);
        int large = res.getDimensionPixelSize(R.dimen.ui_rest_list_item_padding_large);
        int top = position == 0 ? large : small;
        int bottom = position == count - 1 ? large : small;
        view.setPaddingRelative(view.getPaddingStart(), top, view.getPaddingEnd(), bottom);
    }
}
