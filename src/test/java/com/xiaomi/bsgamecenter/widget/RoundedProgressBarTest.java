/*
 * Checks that RoundedProgressBar clamps an animated target into its range and that a direct
 * setProgress call stops a running animation. The main looper is paused under Robolectric, so the
 * animation moves only as far as each idleFor call advances time.
 */
package com.xiaomi.bsgamecenter.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoundedProgressBarTest {
    @Test
    public void animatedProgressIsClampedAndADirectValueStopsTheAnimation() {
        RoundedProgressBar bar = new RoundedProgressBar(ApplicationProvider.getApplicationContext(), null);
        // The target 1.5 is above the top of the range, so after 1100 ms of frames the bar rests
        // at 1 rather than 1.5.
        bar.setProgressAnimated(1.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1f, bar.getProgress(), 0f);

        bar.setProgressAnimated(0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // This call lands 300 ms into the animation toward 0. If that animation were still
        // running, the next 1000 ms would pull the value back to 0 instead of leaving 0.8.
        bar.setProgress(0.8f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0.8f, bar.getProgress(), 0f);
    }
}
