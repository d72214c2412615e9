// Stand-in for the passport account SDK's PassportRequestException: wraps the cause a request failed with.
package com.xiaomi.accountsdk.request;

public class PassportRequestException extends Exception {
    public PassportRequestException(Throwable cause) {
        super(cause);
    }
}
