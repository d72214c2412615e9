package app.privacy;

/**
 * The user declined: the screen closes and the view model does nothing.
 */
public final class CloseAction extends PrivacyIntent {
    public static final CloseAction INSTANCE = new CloseAction();

    @Override
    public final String toString() {
        return "CloseAction";
    }
}
