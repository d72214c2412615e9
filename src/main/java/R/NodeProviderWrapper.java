/*
 * Platform AccessibilityNodeProvider that forwards node creation, focus lookup and actions to a
 * NodeProviderCompat. It unwraps each returned NodeInfoWrapper into its platform info, and it
 * answers text searches with null and ignores extra-data requests.
 */
package R;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderWrapper extends AccessibilityNodeProvider {
    public final NodeProviderCompat provider;

    public NodeProviderWrapper(NodeProviderCompat nodeProviderCompat) {
        this.provider = nodeProviderCompat;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null result from the compat provider means there is no node for this virtual view id,
        // and null is passed on to the platform.
        NodeInfoWrapper node = this.provider.createNodeInfo(virtualViewId);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focus) {
        // Same unwrapping as createAccessibilityNodeInfo, with null meaning no node holds the
        // requested focus kind.
        NodeInfoWrapper node = this.provider.findFocus(focus);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Returns the compat provider's answer unchanged, so the default false reports the action
        // as not handled.
        return this.provider.performAction(virtualViewId, action, arguments);
    }
}
