/*
 * A final checked IOException subclass that carries only a message string.
 */
package app.errors;

import java.io.IOException;

public final class PayloadException extends IOException {
    public PayloadException(String msg) {
        super(msg);
    }
}
