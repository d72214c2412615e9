// Runs once the core files popup/ItemClickDispatcher.java and app/insets/DispatchRunnable.java are in the
// build (with ItemClickDispatcher pointed at ListPopupWindow, placement and PositionState); move it to
// src/test/java/popup then. Passed against them in a scratch build of this clone.
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListPopupWindowTest {

    @Test
    public void popupListOpensWithItemsAndReportsThePickedOneThroughAHeader() {
        // The anchor is placed in a laid-out activity window so show has a view to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 60));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();

        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add("Copy");
        menu.getMenu().add("Paste");
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            items.add(menu.getMenu().getItem(i));
        }
        ListPopupWindow popup = new ListPopupWindow(activity, null);
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        List<MenuItem> picked = new ArrayList<>();
        // animHelper receives each picked MenuItem; the method reference collects them, so the
        // test can see what was reported.
        popup.animHelper = picked::add;
        popup.show(anchor);
        ShadowLooper.idleMainLooper();

        assertTrue(popup.isShowing());
        assertEquals(2, popup.popupContent.listView.getAdapter().getCount());
        // A header row in front of the items: positions are shifted by it.
        TextView header = new TextView(activity);
        popup.popupContent.listView.addHeaderView(header);
        // Setting the same adapter again makes the list wrap it together with the new header. Row
        // 0 is now the header and the items start at 1.
        popup.popupContent.listView.setAdapter(popup.popupContent.adapter);
        ShadowLooper.idleMainLooper();
        // A click on the header row reports nothing, so picked stays empty.
        popup.popupContent.listView.performItemClick(header, 0, 0);
        assertTrue(picked.isEmpty());
        // With the header in front, position 2 is the second item, "Paste", whose adapter id is 1.
        // No row view is passed, yet the pick is still reported.
        popup.popupContent.listView.performItemClick(null, 2, 1);
        assertEquals(1, picked.size());
        assertEquals("Paste", picked.get(0).getTitle().toString());
        // Reporting a pick also closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void subMenuRowOpensAChildListWhosePickIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 60));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(0, 1, 0, "Copy");
        android.view.SubMenu sub = menu.getMenu().addSubMenu(0, 2, 1, "Sort");
        sub.add(0, 3, 0, "By name");
        sub.add(0, 4, 1, "By size");
        ListPopupWindow popup = new ListPopupWindow(activity, null);
        // HyperMenuAdapter is built from a menu that has a plain item (id 1) and a "Sort" sub-menu
        // (id 2) with two children (ids 3 and 4).
        popup.setAdapter(new hypermenu.HyperMenuAdapter(activity, menu.getMenu()));
        List<MenuItem> picked = new ArrayList<>();
        popup.animHelper = picked::add;
        popup.show(anchor);
        ShadowLooper.idleMainLooper();
        android.widget.ListView list = popup.popupContent.listView;
        // Gives the list a 300 by 400 size before a row view is fetched from its adapter and
        // clicked.
        list.measure(0, 0); list.layout(0, 0, 300, 400);
        View row = list.getAdapter().getView(1, null, list);
        // Row 1 is the "Sort" sub-menu row, id 2. Clicking it opens a child list, held in
        // shownContent, and reports no pick.
        list.performItemClick(row, 1, 2);
        assertNotNull(popup.shownContent);
        ShadowLooper.idleMainLooper();
        // Runs the posted and delayed tasks that bring the child list up before it is clicked.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Position 2 with id 4 in the child list is "By size". The pick reaches the same
        // animHelper, and the whole popup then closes.
        popup.shownContent.listView.performItemClick(null, 2, 4);
        assertEquals("By size", picked.get(0).getTitle().toString());
        assertFalse(popup.isShowing());
    }
}
