/*
 * Library event with an isNetworkFailure flag. The two flag values give the only two distinct
 * events, and Boolean.hashCode maps them to 1231 for true and 1237 for false.
 */
package app.library;

public final class ShowLoginFailure extends LibraryEvent {
    public final boolean isNetworkFailure;

    public ShowLoginFailure(boolean isNetworkFailure) {
        this.isNetworkFailure = isNetworkFailure;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof ShowLoginFailure) && this.isNetworkFailure == ((ShowLoginFailure) other).isNetworkFailure);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNetworkFailure);
    }

    @Override
    public final String toString() {
        return "ShowLoginFailure(isNetworkFailure=" + this.isNetworkFailure + ")";
    }
}
