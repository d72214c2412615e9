/*
 * Carries no data; the private constructor leaves INSTANCE as the sole object, and toString gives
 * its name.
 */
package app.library;

/**
 * Open the real-name notice.
 */
public final class ShowRealNameNotice extends LibraryEvent {
    public static final ShowRealNameNotice INSTANCE = new ShowRealNameNotice();

    private ShowRealNameNotice() {
    }

    @Override
    public final String toString() {
        return "ShowRealNameNotice";
    }
}
