// Stand-in for a clickable row of miuix's hyper menu adapter; state 3 is checked, 2 unchecked.
package hypermenu;

import menu.MenuItemInfo;

public class MenuItemEntry extends MenuEntry {
    public boolean disabled;
    public int state;

    public MenuItemEntry(int id, MenuItemInfo item) {
        super(id, item);
        this.disabled = !item.item.isEnabled();
        this.state = item.isCheckable() ? (item.item.isChecked() ? 3 : 2) : 0;
    }
}
