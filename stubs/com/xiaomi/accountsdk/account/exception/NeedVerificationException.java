// Stand-in for the passport account SDK's NeedVerificationException.
package com.xiaomi.accountsdk.account.exception;

public class NeedVerificationException extends Exception {
}
