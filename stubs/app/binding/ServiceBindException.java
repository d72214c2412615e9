// Stand-in for the account SDK's bind failure (renamed app.binding).
package app.binding;

public class ServiceBindException extends Exception {
    public ServiceBindException(String message) {
        super(message);
    }
}
