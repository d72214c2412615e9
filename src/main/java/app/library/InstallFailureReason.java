/*
 * Reasons recorded when a game counts as not installed, carried by NotInstalled.
 */
package app.library;

public enum InstallFailureReason {
    PACKAGE_NOT_FOUND,
    SIGNATURE_NOT_MATCH
}
