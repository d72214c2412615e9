package app.library;

/**
 * Shows the first of the library's four toasts.
 */
public final class PopupMenuHost extends LibraryEvent {
    public static final PopupMenuHost INSTANCE = new PopupMenuHost();

    private PopupMenuHost() {
    }

    @Override
    public final String toString() {
        return "PopupMenuHost";
    }
}
