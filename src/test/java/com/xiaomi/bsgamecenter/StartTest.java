/*
 * Starts the splash activity in the app's own application object, with or without the case
 * setting, plays it through the callback its GIF end would run, and checks what the splash does
 * next. startSplash asserts the app's provider graph and that the splash shows an animated
 * drawable before invoking that callback. idle runs the looper long enough for image decoding on
 * other threads. The two tests differ only in whether the case setting is written.
 */
package com.xiaomi.bsgamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import app.di.AppProviderFactory;
import app.di.ProviderHolder;

import com.xiaomi.bsgamecenter.ui.animation.AnimationActivity;
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyNoticeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app object builds its graph, the splash plays and its end runs the privacy gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AnimationActivity startSplash(boolean connected) throws InterruptedException {
        BSGameCenterApp app = ApplicationProvider.getApplicationContext();
        // The case counts as connected whenever the setting is there at all.
        if (connected) {
            Settings.Global.putInt(app.getContentResolver(), "connected_game_shell", 1);
        }
        // provide() must already yield the provider holder before any screen is built.
        assertTrue(app.provide() instanceof ProviderHolder);
        AnimationActivity splash = Robolectric.buildActivity(AnimationActivity.class).setup().get();
        idle();
        ImageView gif = splash.findViewById(0x7f0a0183);
        assertTrue(gif.getDrawable() instanceof Animatable);
        // What the splash GIF's end runs (ImageTarget's callback).
        new AppProviderFactory(splash, 5).invoke();
        idle();
        return splash;
    }

    /**
     * Twenty rounds give four seconds of looper time, each with a 50 ms real sleep.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Glide decodes the GIF on its own threads.
            Thread.sleep(50);
        }
    }

    @Test
    public void withTheCaseAndNoConsentTheSplashOpensThePrivacyNotice() throws InterruptedException {
        AnimationActivity splash = startSplash(true);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PrivacyNoticeActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also be finishing, not left open under the notice.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheCaseTheSplashJustCloses() throws InterruptedException {
        AnimationActivity splash = startSplash(false);
        // No screen is started at all, yet the splash still finishes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
