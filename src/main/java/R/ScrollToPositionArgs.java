package R;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class tag for the platform ACTION_SCROLL_TO_POSITION entry.
 */
public abstract class ScrollToPositionArgs extends AccessibilityViewCommand.CommandArguments {
}
