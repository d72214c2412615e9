package app.library;

/**
 * Open the login notice in its retry style (2).
 */
public final class ShowLoginRetry extends LibraryEvent {
    public static final ShowLoginRetry INSTANCE = new ShowLoginRetry();

    private ShowLoginRetry() {
    }

    @Override
    public final String toString() {
        return "ShowLoginRetry";
    }
}
