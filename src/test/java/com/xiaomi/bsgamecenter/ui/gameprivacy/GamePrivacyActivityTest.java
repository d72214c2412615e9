package com.xiaomi.bsgamecenter.ui.gameprivacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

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

/** Job 8: the developer's privacy page lists its eight titled sections and the policy link. */
@RunWith(RobolectricTestRunner.class)
public class GamePrivacyActivityTest {
    @Test
    public void thePageListsTheSectionsAndTheLink() {
        BSGameCenterApp app = ApplicationProvider.getApplicationContext();
        GameRepository games = (GameRepository) ((ProviderHolder) app.provide()).gameRepositoryProvider.get();
        Game game = games.getGames().get(0);
        assertNotNull(game.company);
        Intent intent = new Intent(app, GamePrivacyActivity.class).putExtra("company", game.company);
        GamePrivacyActivity page = Robolectric.buildActivity(GamePrivacyActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(0x7f0a0287);
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
