/*
 * Base accessibility node provider whose hooks return null or false unless a subclass overrides
 * them. The no-argument constructor builds a NodeProviderWrapper that calls back into this object,
 * so platform requests reach those overrides.
 */
package R;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProviderCompat {
    public final AccessibilityNodeProvider platformProvider;

    /**
     * Handing out this during construction works because the wrapper only stores the reference.
     */
    public NodeProviderCompat() {
        this.platformProvider = new NodeProviderWrapper(this);
    }

    /**
     * Wraps an existing platform provider directly, and no wrapper calls back into this object's
     * hooks.
     */
    public NodeProviderCompat(AccessibilityNodeProvider accessibilityNodeProvider) {
        this.platformProvider = accessibilityNodeProvider;
    }

    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocus(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
