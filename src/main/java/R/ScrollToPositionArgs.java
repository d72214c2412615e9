/*
 * Abstract CommonHelper subtype, named as the argument class for the scroll-to-position action.
 */
package R;

import app.util.CommonHelper;

public abstract class ScrollToPositionArgs extends CommonHelper {
}
