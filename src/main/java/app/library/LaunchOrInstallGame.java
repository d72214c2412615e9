/*
 * Library action carrying one flag, ignoreUpdate; equality, hash and text depend on it alone, so
 * any two actions with the same flag are equal.
 */
package app.library;

public final class LaunchOrInstallGame extends LibraryAction {
    public final boolean ignoreUpdate;

    public LaunchOrInstallGame(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof LaunchOrInstallGame) && this.ignoreUpdate == ((LaunchOrInstallGame) other).ignoreUpdate);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.ignoreUpdate);
    }

    @Override
    public final String toString() {
        return "LaunchOrInstallGame(ignoreUpdate=" + this.ignoreUpdate + ")";
    }
}
