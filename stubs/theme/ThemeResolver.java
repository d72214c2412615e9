// Stand-in for miuix's AttributeResolver.resolveDrawable: the drawable a theme attribute names,
// or null when the theme does not set it.
package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeResolver {
    private ThemeResolver() {
    }

    public static Drawable resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.resourceId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, value.resourceId);
    }
}
