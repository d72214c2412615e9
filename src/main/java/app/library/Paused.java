/*
 * Paused status that keeps a progress value and passes true to UpdateState. Like Downloading, it
 * compares progress with Float.compare, but a Paused never equals a Downloading that has the same
 * progress.
 */
package app.library;

public final class Paused extends UpdateState {
    public final float progress;

    public Paused(float progress) {
        super(true);
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof Paused) && Float.compare(this.progress, ((Paused) other).progress) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Paused(progress=" + this.progress + ")";
    }
}
