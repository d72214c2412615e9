/*
 * Abstract CommonHelper subtype, named as the argument class for action ids 1024 and 2048.
 */
package R;

import app.util.CommonHelper;

public abstract class HtmlElementArgs extends CommonHelper {
}
