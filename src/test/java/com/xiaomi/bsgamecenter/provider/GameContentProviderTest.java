/*
 * Registers the games content provider under its authority and queries the authority's root URI
 * with no projection, selection or sort order. It collects the packageName column row by row and
 * compares the result with a fixed list.
 */
package com.xiaomi.bsgamecenter.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The provider lists the app's own package, then each game's. */
@RunWith(RobolectricTestRunner.class)
public class GameContentProviderTest {
    @Test
    public void aQueryListsTheAppThenEveryGame() {
        Robolectric.setupContentProvider(GameContentProvider.class, "com.xiaomi.bsgamecenter.provider.games");
        Context context = ApplicationProvider.getApplicationContext();
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.xiaomi.bsgamecenter.provider.games"), null, null, null, null)) {
            // getColumnIndexOrThrow fails the test at once if the provider has no packageName
            // column.
            int column = cursor.getColumnIndexOrThrow("packageName");
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(column));
            }
        }
        // Order matters: the app's own package comes first, then seven game packages in this exact
        // sequence.
        assertEquals(List.of("com.xiaomi.bsgamecenter", "com.sukhatavi.angrybirds2.gba", "com.soulcompany.shooter",
                "com.soulcompany.parkour", "com.soulcompany.snaker", "com.sukhavati.mergeplant.gba",
                "com.sukhavati.sokoban.gba", "com.retroarch"), rows);
    }
}
