/*
 * Checks that a two-axis scroller started with one axis past the start of its range runs frame by
 * frame until both axes stop.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DualAnimatorTest {

    @Test
    public void anAxisPastItsEdgeSpringsBackToItAndBothAxesFinish() {
        DualAnimator scroller = new DualAnimator(ApplicationProvider.getApplicationContext(), null);
        // x at -100 lies before its range [0, 500]; y at 0 lies inside its range and stays.
        assertTrue(scroller.setTargets(-100, 0, 0, 500, 0, 500));
        assertFalse(scroller.isFinished());

        int frames = 0;
        // Each frame advances the scroller and idles 16 ms of looper time. The loop ends when
        // advance() returns false, and the counter, raised only while advance() is true, caps it
        // near 200 frames so a stuck scroller cannot hang the test.
        while (scroller.advance() && frames++ < 200) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }

        assertTrue(scroller.isFinished());
        assertEquals(0.0, ((c4.c_2) scroller.primary).b, 0.0);
        assertEquals(0.0, ((c4.c_2) scroller.secondary).b, 0.0);
    }
}
