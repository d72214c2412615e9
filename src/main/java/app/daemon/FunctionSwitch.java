/*
 * A single Function1 whose kind picks one of thirteen unrelated one-argument mappings. They
 * replace corrupt preferences with empty ones, turn a character or a byte into a string, map map
 * entries through two helpers, produce a default value, or give a LibraryGame a new install status
 * through copyWithStatus. Kinds 6 and above all take a LibraryGame. The argument is cast to the
 * type that the kind expects, so a mismatch throws ClassCastException.
 */
package app.daemon;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import app.defaults.DefaultValue;

import app.library.Downloading;
import app.library.InstallFailureReason;
import app.library.Installing;
import app.library.LibraryGame;
import app.library.NotInstalled;
import app.library.Paused;
import app.library.Pending;
import app.library.ReadyState;

import app.mapping.EntryMapper;
import app.mapping.EntryTransformer;

import app.util.CommonHelper;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionSwitch implements Function1 {
    public final int kind;

    public FunctionSwitch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        LibraryGame gameData;
        Float appStatus;
        LibraryGame gameData2;
        Float appStatus2;
        LibraryGame it2;
        LibraryGame it3;
        LibraryGame gameData3;
        switch (this.kind) {
            case 0:
                CorruptionException it4 = (CorruptionException) p0;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Corrupt stored data is recovered by starting from empty preferences instead of
                // failing.
                return PreferencesFactory.createEmpty();
            case 1:
                Character it5 = (Character) p0;
                return String.valueOf(it5.charValue());
            case 2:
                Map.Entry entry = (Map.Entry) p0;
                return EntryMapper.fromEntry(entry);
            case 3:
                Map.Entry entry2 = (Map.Entry) p0;
                return EntryTransformer.fromEntry(entry2);
            case 4:
                Byte it6 = (Byte) p0;
                Object[] objArr = {it6};
                // This gives two lowercase, zero-padded hex digits: byte 10 gives "0a", and byte
                // -1 gives "ff" because %x formats a negative Byte as its unsigned value.
                return String.format("%02x", Arrays.copyOf(objArr, objArr.length));
            case 5:
                Intrinsics.checkNotNullParameter(p0, "it");
                // The argument is only null-checked; the result never depends on it.
                return DefaultValue.FACTORY.invoke();
            case 6:
                LibraryGame it7 = (LibraryGame) p0;
                Intrinsics.checkNotNullParameter(it7, "it");
                return LibraryGame.copyWithStatus(it7, new NotInstalled(InstallFailureReason.PACKAGE_NOT_FOUND));
            case 7:
                LibraryGame it8 = (LibraryGame) p0;
                gameData = it8;
                appStatus = CommonHelper.getProgress(it8);
                // Missing progress becomes 0.0, so a game with no reported progress shows as
                // Paused at 0.
                return LibraryGame.copyWithStatus(gameData, new Paused(appStatus != null ? appStatus.floatValue() : 0.0f));
            case 8:
                LibraryGame it9 = (LibraryGame) p0;
                gameData2 = it9;
                appStatus2 = CommonHelper.getProgress(it9);
                // Downloading keeps the game's current progress, or 0.0 when it has none.
                return LibraryGame.copyWithStatus(gameData2, new Downloading(appStatus2 != null ? appStatus2.floatValue() : 0.0f));
            case 9:
                LibraryGame it10 = (LibraryGame) p0;
                // Unlike kind 8, this ignores any existing progress and restarts at 0.
                return LibraryGame.copyWithStatus(it10, new Downloading(0.0f));
            case 10:
                it3 = (LibraryGame) p0;
                return LibraryGame.copyWithStatus(it3, Installing.INSTANCE);
            case 11:
                it2 = (LibraryGame) p0;
                return LibraryGame.copyWithStatus(it2, ReadyState.READY);
            default:
                gameData3 = (LibraryGame) p0;
                // Every kind above 11 maps the game to Pending.
                return LibraryGame.copyWithStatus(gameData3, Pending.INSTANCE);
        }
    }
}
