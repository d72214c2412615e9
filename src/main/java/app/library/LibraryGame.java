/*
 * Immutable entry in the library list, holding the int fields name, cover and coverMainColor, a
 * package name, an UpdateState, a GameType and the source Game. A status change produces a new
 * object through copyWithStatus, which copies every other field, so list updates replace entries
 * instead of mutating them. equals and hashCode cover all seven fields.
 */
package app.library;

import app.game.Game;
import app.game.GameType;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryGame {

    public final int name;
    public final int cover;
    public final int coverMainColor;
    public final String packageName;
    public final UpdateState status;
    public final GameType type;
    public final Game source;

    public LibraryGame(int name, int cover, int coverMainColor, String packageName, UpdateState status, GameType type, Game source) {
        // packageName, status and type are checked for null here; source is not checked.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.cover = cover;
        this.coverMainColor = coverMainColor;
        this.packageName = packageName;
        this.status = status;
        this.type = type;
        this.source = source;
    }

    public final UpdateState getStatus() {
        return this.status;
    }

    /**
     * The returned game differs only in status; for example, copying a game with
     * Installing.INSTANCE keeps its packageName, type and source.
     */
    public static LibraryGame copyWithStatus(LibraryGame game, UpdateState status) {
        return new LibraryGame(game.name, game.cover, game.coverMainColor, game.packageName, status, game.type, game.source);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryGame)) {
            return false;
        }
        LibraryGame libraryGame = (LibraryGame) other;
        // The int fields are compared first; status and source use their own equals through a
        // null-tolerant comparison.
        if (this.name != libraryGame.name) {
            return false;
        }
        if (this.cover != libraryGame.cover) {
            return false;
        }
        if (this.coverMainColor != libraryGame.coverMainColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, libraryGame.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, libraryGame.status)) {
            return false;
        }
        if (this.type != libraryGame.type) {
            return false;
        }
        return Intrinsics.areEqual(this.source, libraryGame.source);
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31. It must agree with equals, so a new field goes in both.
        return this.source.hashCode() + ((this.type.hashCode() + ((this.status.hashCode() + ((Integer.hashCode(this.coverMainColor) + ((Integer.hashCode(this.cover) + (Integer.hashCode(this.name) * 31)) * 31)) * 31 + this.packageName.hashCode()) * 31) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // status and source appear through their own toString.
        return "LibraryGame(name=" + this.name + ", cover=" + this.cover + ", coverMainColor=" + this.coverMainColor + ", packageName=" + this.packageName + ", status=" + this.status + ", type=" + this.type + ", source=" + this.source + ")";
    }
}
