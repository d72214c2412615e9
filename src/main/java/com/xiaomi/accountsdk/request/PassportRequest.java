/*
 * Defines a request contract whose subclasses report each failure through a single wrapper
 * exception from execute, and a final executeEx that callers use instead to receive the wrapped
 * cause as its own typed exception. Subclasses implement execute only; executeEx calls it once and
 * either returns its content unchanged or unwraps the failure.
 */
package com.xiaomi.accountsdk.request;

import com.xiaomi.account.exception.PassportCAException;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedNotificationException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;

import java.io.IOException;

/**
 * Base class for a request whose result is a {@link SimpleRequest.StringContent}.
 */
public abstract class PassportRequest {
    /**
     * Implementations wrap a specific failure as the cause of PassportRequestException; executeEx
     * relies on that cause to pick the exception it rethrows.
     */
    public abstract SimpleRequest.StringContent execute() throws PassportRequestException, IOException;

    /**
     * 执行请求，并把 {@link PassportRequestException} 的 cause 按具体类型重新抛出：
     * <p>
     * 响应无效 {@link InvalidResponseException}
     * 抛出启用了验证{@link NeedVerificationException}
     * 需要图形验证码 {@link NeedCaptchaException}
     * 抛出代理认证登录失败 {@link AuthenticationFailureException}
     * 抛出拒绝访问 {@link AccessDeniedException}
     * 抛出用户名或密码错误 {@link InvalidCredentialException}
     * 用户名不是有效的邮箱或电话 {@link com.xiaomi.accountsdk.account.exception.InvalidUserNameException}
     * 需要做操作才能再次尝试 {@link com.xiaomi.accountsdk.account.exception.NeedNotificationException}
     * 其他类型的 cause 会导致 {@link IllegalStateException}
     */
    public final SimpleRequest.StringContent executeEx()
            throws PassportCAException,
            InvalidCredentialException,
            InvalidUserNameException,
            NeedCaptchaException,
            NeedNotificationException,
            NeedVerificationException,
            AccessDeniedException,
            AuthenticationFailureException,
            InvalidResponseException,
            IOException {
        try {
            return execute();
        } catch (PassportRequestException e) {
            // Only the cause is inspected and the wrapper itself is dropped, so a caller of
            // executeEx never receives PassportRequestException.
            Throwable ex = e.getCause();
            // The branches are tested top to bottom and the first match wins, so a cause that is
            // an instance of more than one listed type is thrown as the earliest one; reordering
            // them can change which catch block a caller reaches.
            if (ex instanceof InvalidResponseException) {
                throw (InvalidResponseException) ex;
            } else if (ex instanceof InvalidCredentialException) {
                throw (InvalidCredentialException) ex;
            } else if (ex instanceof InvalidUserNameException) {
                throw (InvalidUserNameException) ex;
            } else if (ex instanceof NeedVerificationException) {
                throw (NeedVerificationException) ex;
            }else if (ex instanceof NeedCaptchaException) {
                throw (NeedCaptchaException) ex;
            } else if (ex instanceof IOException) {
                throw (IOException) ex;
            } else if (ex instanceof AccessDeniedException) {
                throw (AccessDeniedException) ex;
            } else if (ex instanceof AuthenticationFailureException) {
                throw (AuthenticationFailureException) ex;
            }else if (ex instanceof NeedNotificationException) {
                throw (NeedNotificationException) ex;
            }else if (ex instanceof PassportCAException) {
                throw (PassportCAException) ex;
            }
        }
        // Reached only when the wrapper's cause is null or of a type none of the branches covers,
        // since a normal result returns from inside the try.
        throw new IllegalStateException("");
    }
}
