/*
 * Two-value state that AppStateManager derives from whether any tracked activity exists.
 */
package app.daemon;

public enum AppState {
    IDLE,
    ACTIVE
}
