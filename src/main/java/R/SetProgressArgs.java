package R;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class tag for the platform ACTION_SET_PROGRESS entry.
 */
public abstract class SetProgressArgs extends AccessibilityViewCommand.CommandArguments {
}
