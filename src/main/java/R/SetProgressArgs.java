/*
 * Abstract CommonHelper subtype, named as the argument class for the set-progress action.
 */
package R;

import app.util.CommonHelper;

public abstract class SetProgressArgs extends CommonHelper {
}
