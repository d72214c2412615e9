/*
 * Library action carrying a preload flag; equality, hash and text use that flag alone, so two
 * Initialize(true) instances are equal and interchangeable as keys.
 */
package app.library;

public final class Initialize extends LibraryAction {
    public final boolean preload;

    public Initialize(boolean preload) {
        this.preload = preload;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof Initialize) && this.preload == ((Initialize) other).preload);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.preload);
    }

    @Override
    public final String toString() {
        return "Initialize(preload=" + this.preload + ")";
    }
}
