// Stand-in for the account SDK's bind time-out (renamed app.binding).
package app.binding;

public class ServiceBindTimeoutException extends Exception {
}
