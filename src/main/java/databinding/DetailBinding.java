package databinding;

import android.view.View;

/**
 * The views of the detail layout: the outer binding holds the root, the name and company texts
 * (primary, secondary) and the inner binding of the info block (tertiary); the inner one holds
 * the CTA text, the privacy link and the age text.
 */
public final class DetailBinding {
    public final View root;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DetailBinding(View primary, View secondary, View tertiary, int kind) {
        this.root = null;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public DetailBinding(View root, DetailBinding content, View primary, View secondary, int kind) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = content;
    }
}
