package app.account

/**
 * Outcome of the account initialisation; LoginFlow routes each one to its screen. Open (not
 * sealed) because RequireSystemVerification, which carries the verify intent, is a Java subclass.
 */
abstract class InitResult

/** Signed in and verified: the login flow is done. */
object RequireConfirm : InitResult() {
    override fun toString() = "RequireConfirm"
}

/** A system account exists but the game-center sign-on needs the user's confirmation. */
object EmptyResult : InitResult() {
    override fun toString() = "EmptyResult"
}

/** No system account: one must be added through the system login screen. */
object RequireSystemLogin : InitResult() {
    override fun toString() = "RequireSystemLogin"
}

/** The account needs real-name registration. */
object SuccessMarker : InitResult() {
    override fun toString() = "SuccessMarker"
}

/** The account could not be read or verified. */
object ErrorMessage : InitResult() {
    override fun toString() = "ErrorMessage"
}

/** A server request failed or gave no answer. */
object NullResult : InitResult() {
    override fun toString() = "NullResult"
}

/** Result of one step of the initialisation: ErrorResult(reason) or SuccessResult(value). */
abstract class FetchResult
