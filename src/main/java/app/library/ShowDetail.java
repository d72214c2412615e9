/*
 * Library event that carries one Game. equals defers to Game's own equals through a null-tolerant
 * comparison, while hashCode calls game.hashCode() directly and so needs a non-null game.
 */
package app.library;

import app.game.Game;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDetail extends LibraryEvent {
    public final Game game;

    public ShowDetail(Game game) {
        this.game = game;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowDetail)) {
            return false;
        }
        ShowDetail showDetail = (ShowDetail) other;
        return Intrinsics.areEqual(this.game, showDetail.game);
    }

    @Override
    public final int hashCode() {
        return this.game.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowDetail(game=" + this.game + ")";
    }
}
