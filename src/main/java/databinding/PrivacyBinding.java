package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the game privacy layout: its root and the list of sections.
 */
public final class PrivacyBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public PrivacyBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
