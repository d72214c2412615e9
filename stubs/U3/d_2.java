// Stand-in for miuix's AttributeResolver: the value a theme attribute resolves to, or null.
package U3;

import android.content.Context;
import android.util.TypedValue;

public final class d_2 {
    private d_2() {
    }

    public static TypedValue g(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
