// Stand-in for miuix's MenuItemImpl: a menu item with its group, intent, check state and the action
// view it may expand.
package menu;

import android.content.Intent;
import android.view.MenuItem;

public class MenuItemInfo {
    public final MenuItem item;
    public int groupId;
    public Intent intent;

    public MenuItemInfo(MenuItem item) {
        this.item = item;
        this.groupId = item.getGroupId();
        this.intent = item.getIntent();
    }

    public boolean isCheckable() {
        return item.isCheckable();
    }

    public void setChecked(boolean checked) {
        item.setChecked(checked);
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
