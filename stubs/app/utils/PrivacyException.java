// Stand-in for the privacy SDK's failure (renamed app.utils), which no registry serves.
package app.utils;

public class PrivacyException extends Exception {
    public PrivacyException(String message) {
        super(message);
    }
}
