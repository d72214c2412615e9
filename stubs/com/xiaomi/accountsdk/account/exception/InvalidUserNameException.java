// Stand-in for the passport account SDK's InvalidUserNameException.
package com.xiaomi.accountsdk.account.exception;

public class InvalidUserNameException extends Exception {
}
