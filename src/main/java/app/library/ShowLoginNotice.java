/*
 * A stateless event whose private constructor keeps INSTANCE the only object, so identity
 * comparison works.
 */
package app.library;

/**
 * Open the login notice (style 0).
 */
public final class ShowLoginNotice extends LibraryEvent {
    public static final ShowLoginNotice INSTANCE = new ShowLoginNotice();

    private ShowLoginNotice() {
    }

    @Override
    public final String toString() {
        return "ShowLoginNotice";
    }
}
