// Runs once the core files popup/ItemClickDispatcher.java and app/insets/DispatchRunnable.java are in the
// build; move it to src/test/java/popup then. Passed against them in a scratch build of this clone.
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import miuix.appcompat.widget.Spinner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpinnerSelectionTest {

    @Test
    public void pickedRowIsSelectedReportedAndTheDropdownClosesAfterwards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        Spinner spinner = new Spinner(activity);
        root.addView(spinner, new FrameLayout.LayoutParams(200, 60));
        activity.setContentView(root);
        // The spinner is attached to a window and given three rows, "a", "b" and "c", so the
        // dropdown has an anchor and data.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c"));
        spinner.setAdapter(adapter);
        ShadowLooper.idleMainLooper();

        SpinnerSelection dropdown = new SpinnerSelection(spinner);
        // The dropdown uses the spinner's own adapter, so its positions match the spinner's.
        dropdown.setAdapter(adapter);
        List<Integer> told = new ArrayList<>();
        dropdown.listener = (parent, view, position, id) -> told.add(position);
        dropdown.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dropdown.isShowing());

        // The click goes straight to an ItemClickDispatcher built for the dropdown with argument
        // 1, not through the list view. Position 2, id 2, is "c".
        new ItemClickDispatcher(dropdown, 1).onItemClick(dropdown.getListView(), null, 2, 2L);

        // Both the selection and the listener call happen inside the click, before any looper time
        // passes.
        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals(Arrays.asList(2), told);
        // The dropdown stays up for the 60 ms the selection needs to be seen.
        assertTrue(dropdown.isShowing());
        // Once 60 ms of looper time have passed, the delayed dismissal has run.
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertFalse(dropdown.isShowing());
    }
}
