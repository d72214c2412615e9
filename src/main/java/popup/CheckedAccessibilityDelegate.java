/*
 * Makes accessibility services treat a list row as a checkable item whose state mirrors the
 * CheckedTextView with id text1 inside the row.
 */
package popup;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.CheckedTextView;

public final class CheckedAccessibilityDelegate extends View.AccessibilityDelegate {
    public CheckedAccessibilityDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // The view is looked up on every call, so recycled rows report their current state. A row
        // without text1 stays checkable but gets no checked or clickable setting.
        CheckedTextView checkedTextView = (miuix.androidbasewidget.widget.CheckedTextView) view.findViewById(android.R.id.text1);
        accessibilityNodeInfo.setClassName(Checkable.class.getName());
        accessibilityNodeInfo.setCheckable(true);
        if (checkedTextView != null) {
            accessibilityNodeInfo.setChecked(checkedTextView.isChecked());
            // A checked row loses its click action, so it is not offered as something to activate
            // again. An unchecked row is marked clickable.
            if (checkedTextView.isChecked()) {
                accessibilityNodeInfo.setClickable(false);
                accessibilityNodeInfo.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                return;
            }
            accessibilityNodeInfo.setClickable(true);
        }
    }
}
