/*
 * Presses A on the privacy notice and expects both a started PrivacyActivity and a fragment tagged
 * PrivacyGuideDialog.
 */
package com.xiaomi.bsgamecenter.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A on the back-screen notice shows the guide and opens the touch page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyNoticeActivityTest {
    @Test
    public void buttonAOpensThePrivacyPage() {
        PrivacyNoticeActivity notice = Robolectric.buildActivity(PrivacyNoticeActivity.class).setup().get();
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 96));
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 96));
        // Idling runs anything the key handler posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(notice).getNextStartedActivity();
        // A start can be recorded on the activity's shadow or, if it went through the application
        // context, on the application's, so both are checked.
        if (next == null) {
            next = shadowOf(notice.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(notice.getSupportFragmentManager().findFragmentByTag("PrivacyGuideDialog"));
    }
}
