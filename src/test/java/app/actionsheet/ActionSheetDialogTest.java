// Runs once the core files app/actionsheet/ActionSheetDialog.java, widget/ViewDelegate.java,
// popup/ItemClickDispatcher.java and app/insets/DispatchRunnable.java are in the build; move it to
// src/test/java/app/actionsheet then. Passed against them in a scratch build of this clone.
package app.actionsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The plain Application replaces the manifest's, so no app start-up code runs around the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionSheetDialogTest {

    @Test
    public void pickedItemReachesTheListenerAndClosesTheSheetButADisabledRowDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionSheetDialog sheet = new ActionSheetDialog(activity);
        List<Integer> picked = new ArrayList<>();
        // The builder's fields are set directly before show; picked records each position the
        // listener receives as which.
        sheet.builder.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("Share", "Delete"));
        sheet.builder.listener = (dialog, which) -> picked.add(which);
        sheet.show();
        // Runs whatever is pending on the main looper before the sheet is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(sheet.isShowing());
        ListView list = sheet.builder.listView;

        // A disabled row view at position 0: the click must reach neither the listener nor the
        // sheet's dismissal.
        View disabled = new View(activity);
        disabled.setEnabled(false);
        list.getOnItemClickListener().onItemClick(list, disabled, 0, 0L);
        ShadowLooper.idleMainLooper();
        assertTrue(picked.isEmpty());
        assertTrue(sheet.isShowing());

        // An enabled view at position 1: the listener gets 1 and the sheet closes after the pick,
        // so picked ends as [1] and isShowing turns false.
        list.getOnItemClickListener().onItemClick(list, new View(activity), 1, 1L);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1), picked);
        assertFalse(sheet.isShowing());
    }
}
