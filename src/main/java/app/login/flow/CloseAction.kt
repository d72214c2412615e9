package app.login.flow

/**
 * State of the account initialisation that the app start runs: LoadingState while it runs, then
 * ContentState with its result.
 */
abstract class CloseAction
