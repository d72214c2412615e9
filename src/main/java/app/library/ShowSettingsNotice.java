package app.library;

/**
 * Shows the second of the library's four toasts.
 */
public final class ShowSettingsNotice extends LibraryEvent {
    public static final ShowSettingsNotice INSTANCE = new ShowSettingsNotice();

    private ShowSettingsNotice() {
    }

    @Override
    public final String toString() {
        return "ShowSettingsNotice";
    }
}
