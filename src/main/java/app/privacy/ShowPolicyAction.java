package app.privacy;

/**
 * The user agreed: the view model stores the agreement and runs the next step.
 */
public final class ShowPolicyAction extends PrivacyIntent {
    public static final ShowPolicyAction INSTANCE = new ShowPolicyAction();

    @Override
    public final String toString() {
        return "ShowPolicyAction";
    }
}
