// Stand-in for the passport account SDK's NeedNotificationException.
package com.xiaomi.accountsdk.account.exception;

public class NeedNotificationException extends Exception {
}
