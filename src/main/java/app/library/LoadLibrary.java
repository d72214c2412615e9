package app.library;

/**
 * Action that loads the game list; force is set on a fresh start of the library screen.
 */
public final class LoadLibrary extends LibraryAction {
    public final boolean force;

    public LoadLibrary(boolean force) {
        this.force = force;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof LoadLibrary) && this.force == ((LoadLibrary) other).force);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.force);
    }

    @Override
    public final String toString() {
        return "LoadLibrary(force=" + this.force + ")";
    }
}
