/*
 * Receives the MenuItem behind a tapped popup entry just before the popup is dismissed.
 */
package popup;

import android.view.MenuItem;

public interface MenuItemClickListener {
    void onMenuItemClick(MenuItem item);
}
