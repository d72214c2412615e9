package app.session

import app.login.flow.CloseAction

/** The account initialisation is still running. */
object LoadingState : CloseAction() {
    override fun toString() = "Loading"
}
