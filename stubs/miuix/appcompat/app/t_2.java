// Stand-in for miuix's responsive-layout delegate of an AppCompatActivity: what the layout inflater
// factory records while the activity's views are inflated. c = the last screen spec, d = screen
// change listener per parent, e = thresholded child entries per parent, f = entry per view id,
// g = the first parent seen, h = ids of adaptive views, i = the activity's delegate.
package miuix.appcompat.app;

import android.util.ArrayMap;
import android.view.View;

import adaptive.ScreenChangeListener;
import decor.DecorViewEntry;
import screen.ScreenSpec;

import java.util.List;

public class t_2 {
    public ScreenSpec c;
    public final ArrayMap<View, ScreenChangeListener> d = new ArrayMap<>();
    public final ArrayMap<View, List<DecorViewEntry>> e = new ArrayMap<>();
    public final ArrayMap<Integer, DecorViewEntry> f = new ArrayMap<>();
    public View g;
    public final ArrayMap<Integer, View> h = new ArrayMap<>();
    public final v_2 i;

    public t_2(v_2 delegate) {
        this.i = delegate;
    }
}
