/*
 * Status for a game being downloaded; it keeps a progress value and passes true to UpdateState.
 * Equality and hash use progress alone, compared with Float.compare, so two NaN values count as
 * equal and 0.0 differs from -0.0.
 */
package app.library;

public final class Downloading extends UpdateState {
    public final float progress;

    public Downloading(float progress) {
        super(true);
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof Downloading) && Float.compare(this.progress, ((Downloading) other).progress) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + this.progress + ")";
    }
}
