// Stand-in for miuix's hierarchy listener of the responsive layout (kind 1, the one the code
// uses): as children are added to or removed from a parent the inflater factory recorded, the
// parent's entries with the child's id take or drop that view. Other kinds do nothing.
package listeners;

import android.view.View;
import android.view.ViewGroup;

import decor.DecorViewEntry;

import java.util.List;

import miuix.appcompat.app.t_2;

public class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    private final Object target;
    private final int kind;

    public HierarchyChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        bind(parent, child, child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        bind(parent, child, null);
    }

    private void bind(View parent, View child, View view) {
        if (kind != 1) {
            return;
        }
        List<DecorViewEntry> entries = ((t_2) target).e.get(parent);
        if (entries == null) {
            return;
        }
        for (DecorViewEntry entry : entries) {
            if (entry.viewId == child.getId()) {
                entry.view = view;
            }
        }
    }
}
