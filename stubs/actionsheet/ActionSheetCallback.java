// Stand-in for the miuix action-sheet content controller: the margins the sheet keeps from the
// window's edges for the given insets.
package actionsheet;

import android.content.Context;
import android.view.WindowInsets;

public interface ActionSheetCallback {
    /** {left, right} margins. */
    int[] computeLeftRightInsets(Context context, WindowInsets windowInsets);

    /** {top, bottom} margins. */
    int[] computeBottomInsets(Context context, WindowInsets insets);

    /** The width left for the sheet out of {@code width}. */
    int computeOffset(Context context, int width, WindowInsets windowInsets);
}
