/*
 * Opens the detail activity for the first game in the repository from the app's provider graph,
 * passing the game as the intent's game extra. It then checks the texts shown and how the page
 * answers two key-up events called directly on it.
 */
package com.xiaomi.bsgamecenter.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.account.GameRepository;
import app.di.ProviderHolder;
import app.game.Game;

import com.xiaomi.bsgamecenter.BSGameCenterApp;
import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The detail page of a stock game shows its name, developer, age rating and version text;
 * A opens the privacy page, B closes. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Test
    public void theDetailPageShowsTheGame() {
        BSGameCenterApp app = ApplicationProvider.getApplicationContext();
        // The repository comes from the app's own provider holder, so the test sees the game list
        // the app uses.
        GameRepository games = (GameRepository) ((ProviderHolder) app.provide()).gameRepositoryProvider.get();
        Game game = games.getGames().get(0);
        Intent intent = new Intent(app, DetailActivity.class).putExtra("game", game);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Idling lets work posted while the page set itself up fill the text views before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // game.name is a string resource, so the expected text comes from getString.
        assertEquals(app.getString(game.name), ((TextView) detail.findViewById(0x7f0a0343)).getText().toString());
        assertTrue(((TextView) detail.findViewById(0x7f0a034d)).getText().toString().contains("12"));
        assertTrue(((TextView) detail.findViewById(0x7f0a0340)).getText().length() > 0);
        // A opens the developer's privacy page with the game's company; B closes the page.
        detail.onKeyUp(96, new KeyEvent(KeyEvent.ACTION_UP, 96));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GamePrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(game.company, next.getParcelableExtra("company"));
        detail.onKeyUp(97, new KeyEvent(KeyEvent.ACTION_UP, 97));
        assertTrue(detail.isFinishing());
    }
}
