// Stand-in for the phone-number SDK's error value (renamed package errors): a code and its message.
package errors;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo() {
    }

    public ErrorInfo(ErrorInfo other) {
        this.code = other.code;
        this.message = other.message;
    }
}
