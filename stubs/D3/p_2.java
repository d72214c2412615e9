// Stand-in for miuix's SubMenuBuilder: the menu of one sub-menu item.
package D3;

import android.content.Context;

public class p_2 extends g_2 {
    public p_2(Context context) {
        super(context);
    }
}
