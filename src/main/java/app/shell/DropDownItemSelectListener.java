/*
 * Selection listener for the owning controller's list: once a real item is selected it makes the
 * list show its selection again, and nothing-selected events are ignored.
 */
package app.shell;

import android.view.View;
import android.widget.AdapterView;

public final class DropDownItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final PopupController controller;

    public DropDownItemSelectListener(PopupController controller) {
        this.controller = controller;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // -1 is AdapterView.INVALID_POSITION, meaning no item, so the hidden or shown state of the
        // selection is left unchanged.
        if (position != -1) {
            PopupListView listView = this.controller.listView;
            if (listView != null) {
                listView.setListSelectionHidden(false);
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
    }
}
