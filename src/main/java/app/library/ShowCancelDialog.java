package app.library;

/**
 * Shows the fourth of the library's four toasts.
 */
public final class ShowCancelDialog extends LibraryEvent {
    public static final ShowCancelDialog INSTANCE = new ShowCancelDialog();

    private ShowCancelDialog() {
    }

    @Override
    public final String toString() {
        return "ShowCancelDialog";
    }
}
