package app.login.flow;

/**
 * The account-init state as the library waits on it: loading (app.session.LoadingState) or
 * ContentState with its result.
 */
public abstract class CloseAction {
}
