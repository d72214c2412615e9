/*
 * Holds one developer-app row for a RecyclerView: the row's root LinearLayout goes to the base
 * holder and is also kept in a Binding for typed access.
 */
package about;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of one developer app on the about page.
 */
public final class DevelopAppViewHolder extends RecyclerView.ViewHolder {
    public final Binding binding;

    public DevelopAppViewHolder(LinearLayout root) {
        super(root);
        this.binding = new Binding(root);
    }

    public static final class Binding {
        public final LinearLayout root;

        Binding(LinearLayout root) {
            this.root = root;
        }
    }
}
