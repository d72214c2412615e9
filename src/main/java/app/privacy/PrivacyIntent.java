package app.privacy;

/**
 * What the privacy screen asks of its view model: ShowPolicyAction (agree, then load) or
 * CloseAction (decline).
 */
public abstract class PrivacyIntent {
}
