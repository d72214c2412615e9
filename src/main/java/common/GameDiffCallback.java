package common;

import androidx.recyclerview.widget.DiffUtil;

import app.library.LibraryGame;
import app.util.CommonHelper;
import app.widget.stack.LoopedData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff of the library's display items (games wrapped in LoopedData). A page is the same item when
 * it holds the same game in the same loop place; a changed item's payload is the set of flags
 * LibraryAdapter rebinds by: 8193 the status changed, 8194 the progress changed.
 */
public final class GameDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public GameDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        LoopedData oldItem = (LoopedData) oldItems.get(oldPosition);
        LoopedData newItem = (LoopedData) newItems.get(newPosition);
        return oldItem.type == newItem.type
                && Intrinsics.areEqual(((LibraryGame) oldItem.data).packageName, ((LibraryGame) newItem.data).packageName);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return Intrinsics.areEqual(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    /**
     * Null (a full rebind) when something other than the status or the progress changed.
     */
    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        LibraryGame oldGame = (LibraryGame) ((LoopedData) oldItems.get(oldPosition)).data;
        LibraryGame newGame = (LibraryGame) ((LoopedData) newItems.get(newPosition)).data;
        if (!Intrinsics.areEqual(LibraryGame.copyWithStatus(oldGame, newGame.status), newGame)) {
            return null;
        }
        Set flags = new HashSet();
        if (oldGame.status.getClass() != newGame.status.getClass()) {
            flags.add(8193);
        }
        if (!Intrinsics.areEqual(CommonHelper.getProgress(oldGame), CommonHelper.getProgress(newGame))) {
            flags.add(8194);
        }
        return flags.isEmpty() ? null : flags;
    }
}
