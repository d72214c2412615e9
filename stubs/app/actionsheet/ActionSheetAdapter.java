// Stand-in for the miuix action-sheet anchor adapter: the view a sheet points at, its arrow mode
// and where the sheet goes.
package app.actionsheet;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import actionsheet.ArrowMode;
import miuix.internal.widget.ActionSheetRootView;

public interface ActionSheetAdapter {
    View getAnchorView();

    ArrowMode getArrowMode();

    Point computePopupPosition(Rect margins, Point windowSize, Point sheetSize, ActionSheetRootView rootView);
}
