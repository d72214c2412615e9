// Stand-in for miuix's MenuBuilder: an AppCompat menu model.
package D3;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class g_2 extends MenuBuilder {
    public g_2(Context context) {
        super(context);
    }
}
