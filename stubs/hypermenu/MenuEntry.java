// Stand-in for a row of miuix's hyper menu adapter: the row id and the menu item it shows.
package hypermenu;

import menu.MenuItemInfo;

public class MenuEntry {
    public final int id;
    public final MenuItemInfo item;

    public MenuEntry(int id, MenuItemInfo item) {
        this.id = id;
        this.item = item;
    }
}
