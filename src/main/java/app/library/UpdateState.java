/*
 * Base for update states; isInProgress is fixed when a subclass is constructed.
 */
package app.library;

public abstract class UpdateState {
    public final boolean isInProgress;

    public UpdateState(boolean isInProgress) {
        this.isInProgress = isInProgress;
    }
}
