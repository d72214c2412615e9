// Stand-in for the miuix action bar's expanded-action-view presenter; b is the expanded item.
package miuix.appcompat.internal.app.widget;

import menu.MenuItemInfo;

public class w_2 {
    public MenuItemInfo b;
}
