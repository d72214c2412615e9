/*
 * Toggles a dropdown's accessibility importance whenever touch exploration is switched on or off.
 * It reaches the dropdown through the target field of its CallbackAdapter, and equality follows
 * that adapter.
 */
package R;

import textfield.DropdownDelegate;

import app.ui.CallbackAdapter;

import view.ViewSupport;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CallbackAdapter delegate;

    public TouchExplorationListener(CallbackAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * Two listeners around equal delegates are equal and hash alike, so a new wrapper around the
     * same adapter can stand in for an earlier one in equality-based collections.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.delegate.equals(((TouchExplorationListener) obj).delegate);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        CallbackAdapter adapter = this.delegate;
        // The cast throws ClassCastException if the adapter's target is not a DropdownDelegate.
        DropdownDelegate dropdown = (DropdownDelegate) adapter.target;
        AutoCompleteTextView autoCompleteTextView = dropdown.autoCompleteTextView;
        // Nothing changes when there is no text view or when a_2.q reports true for it.
        if (autoCompleteTextView == null || android.support.v4.media.session.a_2.q(autoCompleteTextView)) {
            return;
        }
        // 2 hides the view from accessibility while touch exploration is on, 1 shows it again
        int importance = enabled ? 2 : 1;
        WeakHashMap viewMap = ViewSupport.viewMap;
        // The importance is set on the delegate's targetView, not on the text view itself.
        dropdown.targetView.setImportantForAccessibility(importance);
    }
}
