package app.library;

/**
 * Action sent when X is pressed on the library screen.
 */
public final class ButtonXPressed extends LibraryAction {
    public static final ButtonXPressed INSTANCE = new ButtonXPressed();

    @Override
    public final String toString() {
        return "ButtonXPressed";
    }
}
