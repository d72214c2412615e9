// Stand-in for the passport account SDK's NeedCaptchaException.
package com.xiaomi.accountsdk.account.exception;

public class NeedCaptchaException extends Exception {
}
