// Stand-in for the accessibility delegate miuix puts on a popup's list (kind 2): TalkBack hears
// the list as a collection of its rows.
package attach;

import android.view.View;
import android.widget.ListView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class DelayedAttachListener extends AccessibilityDelegateCompat {
    public final Object target;
    public final int kind;

    public DelayedAttachListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (host instanceof ListView) {
            int rows = ((ListView) host).getCount();
            info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rows, 1, false));
        }
    }
}
