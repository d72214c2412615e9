package app.library;

/**
 * The X button: show the detail of the selected game.
 */
public final class LoadGameInfoIntent extends LibraryAction {
    public static final LoadGameInfoIntent INSTANCE = new LoadGameInfoIntent();

    private LoadGameInfoIntent() {
    }

    @Override
    public final String toString() {
        return "LoadGameInfoIntent";
    }
}
