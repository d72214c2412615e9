// Stand-in for miuix Spinner.DropdownPopup: the spinner's dropdown list window. Its item clicks go
// through ItemClickDispatcher kind 1, which selects the item and dismisses the window.
package popup;

import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import miuix.appcompat.widget.Spinner;

public class SpinnerSelection extends ListPopupWindow {
    public final Spinner spinner;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener listener;

    public SpinnerSelection(Spinner spinner) {
        super(spinner.getContext());
        this.spinner = spinner;
        setAnchorView(spinner);
        setModal(true);
        setOnItemClickListener(new ItemClickDispatcher(this, 1));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}
