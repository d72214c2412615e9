/*
 * Lets other apps read a list of package names through this content provider. onCreate takes a
 * GameRepository from a ProviderHolder obtained for the application context, and query builds a
 * one-column cursor from that repository on each call. delete and update report zero rows, and
 * insert and getType return null, so writes have no effect. query reads gameRepository directly,
 * so it needs onCreate to have returned true first.
 */
package com.xiaomi.bsgamecenter.provider;

import app.game.Game;

import app.account.GameRepository;

import app.di.ProviderHolder;

import app.utils.DeviceUtils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public final class GameContentProvider extends ContentProvider {
    /**
     * Row count returned by delete and update, telling callers that no rows changed.
     */
    public static final int defaultResult = 0;

    /**
     * Assigned once in onCreate and read by every query.
     */
    public GameRepository gameRepository;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return defaultResult;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        final Context context = getContext();
        // Returning false reports that the provider failed to start, and gameRepository stays
        // unset.
        if (context == null) {
            return false;
        }

        final var applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return false;
        }

        final var appComponent = (ProviderHolder) DeviceUtils.getGlideForApplication(applicationContext, ProviderHolder.class);

        gameRepository = (GameRepository) ((ProviderHolder) appComponent).gameRepositoryProvider.get();
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Fetched on each query rather than held by the provider.
        final var games = gameRepository.getGames();
        // The one column is named packageName; projection, selection, selectionArgs and sortOrder
        // are ignored. For example, with the own package present and two games, the cursor holds
        // three rows.
        final var cursor = new MatrixCursor(new String[]{"packageName"});

        // The own package comes first, followed by the package of every known game.
        final var context = getContext();
        if (context != null && context.getPackageName() != null) {
            cursor.addRow(new String[]{context.getPackageName()});
        }

        for (final Game game : games) {
            cursor.addRow(new String[]{game.packageName});
        }

        return cursor;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return defaultResult;
    }

}
