/*
 * Function from LibraryGame to LibraryGame that applies a fixed UpdateState to the game, for use
 * as an update on list entries. Kind 0 leaves the game unchanged while its current status is in
 * progress. Every other kind replaces the status unconditionally.
 */
package app.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StatusUpdateFunction implements Function1 {
    public final int kind;
    public final UpdateState status;

    public StatusUpdateFunction(UpdateState status, int kind) {
        this.kind = kind;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        LibraryGame game = (LibraryGame) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(game, "it");
                // Only replace the status when no operation is in progress.
                return !game.status.isInProgress ? LibraryGame.copyWithStatus(game, this.status) : game;
            // Kinds 1 to 3 and any other value all share the same outcome.
            case 1:
                return LibraryGame.copyWithStatus(game, this.status);
            case 2:
                return LibraryGame.copyWithStatus(game, this.status);
            case 3:
                return LibraryGame.copyWithStatus(game, this.status);
            default:
                return LibraryGame.copyWithStatus(game, this.status);
        }
    }
}
