/*
 * Abstract CommonHelper subtype, named as the argument class for action id 2097152.
 */
package R;

import app.util.CommonHelper;

public abstract class SetTextArgs extends CommonHelper {
}
