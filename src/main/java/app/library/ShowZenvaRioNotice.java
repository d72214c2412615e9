/*
 * Library event carrying an int type code. Equality, hash and text use that code alone, and
 * Integer.hashCode returns the code itself.
 */
package app.library;

public final class ShowZenvaRioNotice extends LibraryEvent {
    public final int type;

    public ShowZenvaRioNotice(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof ShowZenvaRioNotice) && this.type == ((ShowZenvaRioNotice) other).type);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return "ShowZenvaRioNotice(type=" + this.type + ")";
    }
}
