/*
 * Builds the real-name service through Defaults.getSettings().create on every call, with no
 * caching. The ApiClient receiver is only null-checked.
 */
package zenvario;

import app.http.ApiClient;
import app.http.Defaults;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the real-name API (requestRegCode, verify).
 */
public final class AuthServices {
    public static final AuthService create(ApiClient receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return (AuthService) Defaults.getSettings().create(AuthService.class);
    }
}
