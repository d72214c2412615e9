/*
 * Abstract CommonHelper subtype, named as the argument class for action ids 256 and 512.
 */
package R;

import app.util.CommonHelper;

public abstract class MoveAtGranularityArgs extends CommonHelper {
}
