/*
 * A PopupBase for menus that only forwards its constructor arguments.
 */
package app.menu;

import widgetbase.PopupBase;

import android.content.Context;

public final class MenuPopup extends PopupBase {
    public MenuPopup(Context context, boolean z) {
        super(context, z);
    }
}
