package app.library;

/**
 * Shows the third of the library's four toasts.
 */
public final class ShowCategoryPicker extends LibraryEvent {
    public static final ShowCategoryPicker INSTANCE = new ShowCategoryPicker();

    private ShowCategoryPicker() {
    }

    @Override
    public final String toString() {
        return "ShowCategoryPicker";
    }
}
