/*
 * Holds the views of the update dialog's content so callers can set the changelog text directly;
 * getRoot returns the LinearLayout itself rather than a plain View.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the update dialog's content (layout dialog_changelog).
 */
public final class ChangelogDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView changelog;

    public ChangelogDialogBinding(LinearLayout root, TextView changelog) {
        this.root = root;
        this.changelog = changelog;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
