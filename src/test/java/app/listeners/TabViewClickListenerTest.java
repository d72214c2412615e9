/*
 * Wraps a tab and a counting click listener in TabViewClickListener, clicks three times and checks
 * the tab's fields c and d after each click, with e set before the last one.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import miuix.miuixbasewidget.widget.FilterSortView$TabView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TabViewClickListenerTest {
    @Test
    public void firstClickSelectsTheTabLaterClicksFlipTheOrderOnlyWithArrow() {
        FilterSortView$TabView tab = new FilterSortView$TabView(ApplicationProvider.getApplicationContext());
        int[] clicks = {0};
        TabViewClickListener listener = new TabViewClickListener(tab, v -> clicks[0]++);

        listener.onClick(tab);
        assertTrue(tab.c);
        assertFalse(tab.d);

        listener.onClick(tab);
        assertFalse(tab.d);

        // With e unset the second click left d false; with e set the third click makes it true.
        tab.e = true;
        listener.onClick(tab);
        assertTrue(tab.d);
        // All three clicks reach the wrapped listener, whatever the tab's state.
        assertEquals(3, clicks[0]);
    }
}
