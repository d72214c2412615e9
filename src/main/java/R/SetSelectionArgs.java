/*
 * Abstract CommonHelper subtype, named as the argument class for action id 131072.
 */
package R;

import app.util.CommonHelper;

public abstract class SetSelectionArgs extends CommonHelper {
}
