// Stand-in for miuix FilterSortView2.TabView: a filter tab; a(tab, listener, view) is its click,
// which selects the tab and then hands the click to the tab's own listener. i is its state count.
package miuix.miuixbasewidget.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class FilterSortView2$TabView extends LinearLayout {
    public static int i;

    public FilterSortView2$TabView(Context context) {
        super(context);
    }

    public static void a(FilterSortView2$TabView tab, View.OnClickListener listener, View view) {
        tab.setSelected(true);
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
