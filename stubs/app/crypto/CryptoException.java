// Stand-in for the account SDK's CryptoException: an AES encrypt or decrypt failure.
package app.crypto;

public class CryptoException extends Exception {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
