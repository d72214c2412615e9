package R;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class tag for the platform ACTION_MOVE_WINDOW entry.
 */
public abstract class MoveWindowArgs extends AccessibilityViewCommand.CommandArguments {
}
