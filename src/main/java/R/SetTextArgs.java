package R;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class tag for the AccessibilityActionCompat action with id 2097152.
 */
public abstract class SetTextArgs extends AccessibilityViewCommand.CommandArguments {
}
