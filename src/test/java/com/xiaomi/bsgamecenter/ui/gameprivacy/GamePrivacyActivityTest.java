/*
 * Opens the developer privacy page for the first game in the app's repository and checks the rows
 * its list lays out. The game's company goes in as the "company" extra. After the main looper
 * idles, the first row must be three strings joined by newlines. The last laid-out row must sit at
 * adapter position 8 and hold the company's privacy policy text.
 */
package com.xiaomi.bsgamecenter.ui.gameprivacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.account.GameRepository;
import app.di.ProviderHolder;
import app.game.Game;

import com.xiaomi.bsgamecenter.BSGameCenterApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer's privacy page shows its titled sections and the policy link. */
@RunWith(RobolectricTestRunner.class)
public class GamePrivacyActivityTest {
    @Test
    public void thePageShowsTheSectionsAndTheLink() {
        BSGameCenterApp app = ApplicationProvider.getApplicationContext();
        // The repository comes from the application's provider graph, so the test reads the same
        // game list the page reads.
        GameRepository games = (GameRepository) ((ProviderHolder) app.provide()).gameRepositoryProvider.get();
        Game game = games.getGames().get(0);
        assertNotNull(game.company);
        Intent intent = new Intent(app, GamePrivacyActivity.class).putExtra("company", game.company);
        GamePrivacyActivity page = Robolectric.buildActivity(GamePrivacyActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(0x7f0a0287);
        // RecyclerView lays out its rows in a posted pass, so without idling the looper the child
        // count can still be zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no section laid out", list.getChildCount() > 0);
        String first = ((TextView) list.getChildAt(0)).getText().toString();
        assertEquals(page.getString(2131886319) + "\n" + page.getString(game.company.introRes) + "\n"
                + page.getString(2131886318), first);
        TextView last = (TextView) list.getChildAt(list.getChildCount() - 1);
        // Checking the adapter position, not just the child index, proves the policy row is item
        // 8, the ninth row, and that it is laid out.
        assertEquals(8, list.getChildAdapterPosition(last));
        assertEquals(game.company.privacyPolicy, last.getText().toString());
    }
}
