package app.library;

/**
 * Y in the update dialog: update the current game now.
 */
public final class ConfirmUpdate extends LibraryAction {
    public static final ConfirmUpdate INSTANCE = new ConfirmUpdate();

    private ConfirmUpdate() {
    }

    @Override
    public final String toString() {
        return "ConfirmUpdate";
    }
}
