package R;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class tag for the AccessibilityActionCompat actions 1024 and 2048.
 */
public abstract class HtmlElementArgs extends AccessibilityViewCommand.CommandArguments {
}
