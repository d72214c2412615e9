/*
 * Abstract CommonHelper subtype, named as the argument class for the move-window action.
 */
package R;

import app.util.CommonHelper;

public abstract class MoveWindowArgs extends CommonHelper {
}
