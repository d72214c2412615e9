/*
 * Library action carrying a list index. Equality and hash use listIndex alone, and no range check
 * is made here, so negative or too-large indexes are accepted.
 */
package app.library;

public final class SelectGame extends LibraryAction {
    public final int listIndex;

    public SelectGame(int listIndex) {
        this.listIndex = listIndex;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof SelectGame) && this.listIndex == ((SelectGame) other).listIndex);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.listIndex);
    }

    @Override
    public final String toString() {
        return "SelectGame(listIndex=" + this.listIndex + ")";
    }
}
