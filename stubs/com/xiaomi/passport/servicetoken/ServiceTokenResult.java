// Stand-in for the passport SDK's service-token answer (com.xiaomi.passport.servicetoken).
package com.xiaomi.passport.servicetoken;

import android.content.Intent;

public final class ServiceTokenResult {
    public enum ErrorCode { ERROR_NONE, ERROR_NO_ACCOUNT, ERROR_USER_INTERACTION_NEEDED }

    public final String serviceToken;
    public final Intent intent;
    public final ErrorCode errorCode;
    public final String errorMessage;
    public final String errorStackTrace;

    public ServiceTokenResult(String serviceToken, Intent intent, ErrorCode errorCode, String errorMessage) {
        this.serviceToken = serviceToken;
        this.intent = intent;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorStackTrace = null;
    }
}
