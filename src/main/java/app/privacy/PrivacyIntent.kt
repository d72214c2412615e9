package app.privacy

/** Intents PrivacyActivity sends to PrivacyViewModel. */
abstract class PrivacyIntent

/** The user agreed: store the consent and run the account initialisation. */
object ShowPolicyAction : PrivacyIntent() {
    override fun toString() = "ShowPolicyAction"
}

/** The user declined. */
object CloseAction : PrivacyIntent() {
    override fun toString() = "CloseAction"
}
