/*
 * Opens the low-battery notice with the "style" extra and reads its text view. Style 0 must
 * mention 20; style 1 must mention 5 but not 20. A second test presses A and expects the activity
 * to be finishing.
 */
package com.xiaomi.bsgamecenter.ui.library;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The low-battery notice names its threshold by style, and A closes it. */
@RunWith(RobolectricTestRunner.class)
public class LowBatteryNoticeActivityTest {
    private static LowBatteryNoticeActivity open(int style) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LowBatteryNoticeActivity.class)
                .putExtra("style", style);
        return Robolectric.buildActivity(LowBatteryNoticeActivity.class, intent).setup().get();
    }

    @Test
    public void styleZeroSaysTwentyAndStyleOneFivePercent() {
        String low = ((TextView) open(0).findViewById(0x7f0a0344)).getText().toString();
        String critical = ((TextView) open(1).findViewById(0x7f0a0344)).getText().toString();
        assertTrue(low, low.contains("20"));
        // Without the "20" exclusion, a text that named both thresholds would pass as the style 1
        // text.
        assertTrue(critical, critical.contains("5") && !critical.contains("20"));
    }

    @Test
    public void buttonACloses() {
        LowBatteryNoticeActivity notice = open(0);
        // 96 is KeyEvent.KEYCODE_BUTTON_A, sent as a down and up pair.
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 96));
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 96));
        assertTrue(notice.isFinishing());
    }
}
