/*
 * Routes list clicks to behaviour that depends on the owner. For the popup window, a click on a
 * hyper-menu entry first updates the check marks in its radio group. It then either opens a
 * submenu next to the clicked row or reports the chosen MenuItem and dismisses. The spinner,
 * dialog and dropdown kinds set the selection, forward the click to any registered listener and
 * close their UI. The autocomplete kind also fills in the selected text.
 */
package popup;

import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.ListAdapter;

import java.util.ArrayList;

import miuix.animation.Folme;
import miuix.animation.FolmeStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.property.ViewProperty;
import miuix.appcompat.widget.Spinner;
import miuix.view.HapticCompat;

import app.actionsheet.DialogBuilder;
import androidx.appcompat.widget.ListPopupWindow;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import app.insets.DispatchRunnable;
import menu.MenuItemInfo;
import hypermenu.HyperMenuAdapter;
import hypermenu.MenuEntry;
import hypermenu.MenuItemEntry;
import positioning.PositionState;
import viewutil.ViewLocator;

/**
 * One click listener shared by several owners. `kind` decides how `target` is cast: 0 is a
 * ListPopupWindow, 1 a SpinnerSelection, 2 a DialogBuilder, 3 an appcompat spinner's dropdown
 * ListPopupWindow, and any other value a MaterialAutoCompleteTextView. If the kind and target don't match, the first click throws ClassCastException.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // In the popup-window branch below, the id j is used as the key for both the sub-adapter
        // lookup and the entry search.
        switch (this.kind) {
            case 0:
                popup.ListPopupWindow host = (popup.ListPopupWindow) this.target;
                BaseAdapter childAdapter = null;
                ListAdapter listAdapter = host.popupContent.adapter;
                if (listAdapter instanceof HyperMenuAdapter) {
                    // A non-null child adapter means the clicked row opens a submenu rather than
                    // acting as a plain item.
                    childAdapter = (BaseAdapter) ((HyperMenuAdapter) listAdapter).subAdapters.get((int) j);
                    HyperMenuAdapter listAdapter2 = (HyperMenuAdapter) host.popupContent.adapter;
                    MenuEntry entryAt = listAdapter2 != null ? listAdapter2.entryAt(i) : null;
                    MenuItemEntry menuItemEntry = entryAt instanceof MenuItemEntry ? (MenuItemEntry) entryAt : null;
                    // Check states change only for an enabled item entry. Disabled entries and
                    // other entry types leave every mark as it is.
                    if (menuItemEntry != null && !menuItemEntry.disabled) {
                        HyperMenuAdapter adapter = (HyperMenuAdapter) host.popupContent.adapter;
                        if (adapter.items != null && adapter.items.size() != 0) {
                            int id = (int) j;
                            int n = 0;
                            MenuEntry entry = null;
                            // Linear search for the first entry whose id matches the clicked id.
                            // If none matches, entry stays null and the group update is skipped.
                            while (true) {
                                if (n >= adapter.items.size()) {
                                    break;
                                }
                                MenuEntry entry2 = (MenuEntry) adapter.items.get(n);
                                if (entry2.id == id) {
                                    entry = entry2;
                                    break;
                                }
                                n++;
                            }
                            if (entry != null && entry.item != null) {
                                int itemGroupId = entry.item.groupId;
                                if (entry.item.intent != null) {
                                    // An intent extra can override the item's own group id, which
                                    // lets an item join a group other than its declared one.
                                    itemGroupId = entry.item.intent.getIntExtra("miuix:hyperMenu:groupId", itemGroupId);
                                }
                                ArrayList<MenuEntry> group = (ArrayList<MenuEntry>) adapter.groups.get(itemGroupId);
                                int checkedIndex = -1;
                                for (int j2 = 0; j2 < group.size(); j2++) {
                                    MenuEntry menuEntry = group.get(j2);
                                    MenuItemEntry itemEntry = menuEntry instanceof MenuItemEntry ? (MenuItemEntry) menuEntry : null;
                                    MenuItemInfo menuItemInfo;
                                    if (itemEntry != null) {
                                        if (itemEntry.id == id) {
                                            checkedIndex = j2;
                                        }
                                        menuItemInfo = itemEntry.item;
                                    } else {
                                        menuItemInfo = null;
                                    }
                                    // Only checkable, enabled item entries are updated. Any other
                                    // entry in the group keeps its state.
                                    if (menuItemInfo != null && menuItemInfo.isCheckable() && !itemEntry.disabled) {
                                        // 3 marks the clicked entry as checked, 2 the rest of its group as unchecked
                                        itemEntry.state = itemEntry.id == id ? 3 : 2;
                                        menuItemInfo.setChecked(itemEntry.state == 3);
                                    }
                                }
                                if (checkedIndex != -1) {
                                    // The group is assumed to fill consecutive adapter positions
                                    // with the clicked row at i. With i 7, group size 4 and
                                    // checkedIndex 2, positions 5 to 8 are written, and only 7 is
                                    // true.
                                    int startPos = i - checkedIndex;
                                    int endPos = ((i + group.size()) - checkedIndex) - 1;
                                    for (int i3 = startPos; i3 >= startPos && i3 <= endPos; i3++) {
                                        adapter.checkStates.put(i3, i3 == startPos + checkedIndex);
                                    }
                                }
                                // A single notify after all state writes redraws the whole group
                                // at once.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // While a submenu is showing, a click on the parent list does nothing beyond the
                // check-state update above.
                if (host.shownContent == null) {
                    if (childAdapter != null) {
                        host.positioner = new EdgeClampPositioner(0);
                        View[] views = new View[1];
                        ListPopupContent parentContent = host.popupContent;
                        View parentView = parentContent.popupView;
                        views[0] = parentView.findViewById(2131362220);
                        FolmeStyle style = Folme.useAt(parentView).state();
                        AnimConfig config = PopupTransition.defaultConfig;
                        // The parent list shrinks to 95% while the overlay view fades in, and both
                        // use the shared transition config.
                        style.to(ViewProperty.SCALE_X, 0.95f, ViewProperty.SCALE_Y, 0.95f, config);
                        Folme.useAt(views).state().to(ViewProperty.AUTO_ALPHA, Float.valueOf(1.0f), config);
                        // The submenu works on a copy of the parent's placement, so changing its
                        // anchor and bounds does not disturb the parent.
                        PositionState childPlacement = host.placement.clone();
                        ViewLocator.locate(view, childPlacement.anchorRect);
                        Rect anchor = childPlacement.anchorRect;
                        Rect frame = host.visibleFrame;
                        // locate fills the anchor with the clicked row's rectangle. It is then
                        // shifted by the visible frame's left and top, and the submenu's bounds
                        // become that frame.
                        anchor.left += frame.left;
                        anchor.right += frame.left;
                        anchor.top += frame.top;
                        anchor.bottom += frame.top;
                        childPlacement.bounds.set(frame.left, frame.top, frame.right, frame.bottom);
                        host.shownContent = new ListPopupContent(host, host.context, childAdapter, host.positioner, childPlacement);
                        host.shownContent.createView();
                        // The submenu is at least as wide as the parent popup.
                        host.shownContent.minWidth = parentContent.popupView.getWidth();
                        host.shownContent.show(view, host.decorContainer, host.visibleFrame, true);
                        if (parentContent.popupView != null) {
                            // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides
                            // the parent list from accessibility services while the submenu is
                            // open.
                            parentContent.popupView.setImportantForAccessibility(4);
                        }
                        String announcement = host.context.getResources().getString(2131886437);
                        if (host.popupContent.popupView != null) {
                            host.popupContent.popupView.announceForAccessibility(announcement);
                        }
                        // Clicks inside the submenu get a listener that is tied to this dispatcher
                        // and to the child adapter.
                        host.shownContent.itemClickListener = new SubMenuItemClickListener(this, childAdapter);
                    } else {
                        MenuItemClickListener animListener = host.animHelper;
                        if (animListener != null) {
                            ListPopupContent content = host.popupContent;
                            if (!(content == null || content.adapter == null)) {
                                // The listener sees the adapter item at the clicked position, cast
                                // to MenuItem, before the window is dismissed.
                                animListener.onMenuItemClick((MenuItem) host.popupContent.adapter.getItem(i));
                            }
                        }
                        host.dismiss();
                    }
                    // This runs after both the submenu and the dismiss paths, installing a click
                    // listener on the overlay view found in the decor container.
                    host.decorContainer.findViewById(2131362220).setOnClickListener(new MenuClickListener(this, 0));
                    return;
                }
                return;
            case 1:
                SpinnerSelection selection = (SpinnerSelection) this.target;
                // The spinner's own item-click listener runs only when one is set. The delayed
                // runnable is posted 60 ms after the selection.
                selection.spinner.setSelection(i);
                Spinner spino = selection.spinner;
                HapticCompat.c(spino, miuix.view.d_2.A, miuix.view.d_2.k);
                if (spino.getOnItemClickListener() != null) {
                    spino.performItemClick(view, i, ((Adapter) selection.adapter).getItemId(i));
                }
                spino.postDelayed(new DispatchRunnable(this, 3), 60L);
                AdapterView.OnItemClickListener listener = selection.listener;
                if (listener != null) {
                    // The selection's extra listener gets the original arguments, after the
                    // spinner has already handled the click.
                    listener.onItemClick(adapterView, view, i, j);
                    return;
                }
                return;
            case 2:
                // Clicks on disabled rows are ignored. Otherwise the dialog's listener receives
                // the position as its index, and then the dialog closes.
                if (view.isEnabled()) {
                    DialogBuilder dialogBuilder = (DialogBuilder) this.target;
                    dialogBuilder.listener.onClick(dialogBuilder.dialog, i);
                    dialogBuilder.dialog.dismiss();
                    return;
                }
                return;
            case 3:
                ListPopupWindow popupView = (ListPopupWindow) this.target;
                // The anchor is the spinner itself, so it receives the selection and the item
                // click before the dropdown is dismissed.
                AdapterView<?> list = (AdapterView<?>) popupView.getAnchorView();
                list.setSelection(i);
                if (list.getOnItemClickListener() != null) {
                    list.performItemClick(view, i, list.getAdapter().getItemId(i));
                }
                popupView.dismiss();
                return;
            default:
                MaterialAutoCompleteTextView spinner = (MaterialAutoCompleteTextView) this.target;
                Object item = null;
                // A negative position means there is no clicked row, so the popup's current
                // selection is used, and only while the popup is showing.
                if (i < 0) {
                    if (spinner.isPopupShowing()) {
                        item = adapterView.getSelectedItem();
                    }
                } else {
                    item = spinner.getAdapter().getItem(i);
                }
                // false stops the new text from re-running the filter and reopening the dropdown.
                spinner.setText(((Filterable) spinner.getAdapter()).getFilter().convertResultToString(item), false);
                AdapterView.OnItemClickListener listener2 = spinner.getOnItemClickListener();
                if (listener2 != null) {
                    // When no row view or position is available, the popup's selected view,
                    // position and id are substituted. They fall back to null, -1 and
                    // Long.MIN_VALUE when the popup is not showing.
                    if (view == null || i < 0) {
                        view = null;
                        if (spinner.isPopupShowing()) {
                            view = adapterView.getSelectedView();
                        }
                        i = -1;
                        if (spinner.isPopupShowing()) {
                            i = adapterView.getSelectedItemPosition();
                        }
                        j = Long.MIN_VALUE;
                        if (spinner.isPopupShowing()) {
                            j = adapterView.getSelectedItemId();
                        }
                    }
                    listener2.onItemClick(adapterView, view, i, j);
                }
                spinner.dismissDropDown();
                return;
        }
    }
}
