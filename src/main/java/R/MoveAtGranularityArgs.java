package R;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class tag for the AccessibilityActionCompat actions 256 and 512.
 */
public abstract class MoveAtGranularityArgs extends AccessibilityViewCommand.CommandArguments {
}
