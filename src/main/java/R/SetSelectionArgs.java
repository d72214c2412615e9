package R;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class tag for the AccessibilityActionCompat action with id 131072.
 */
public abstract class SetSelectionArgs extends AccessibilityViewCommand.CommandArguments {
}
