// Stand-in for the passport account SDK's InvalidCredentialException.
package com.xiaomi.accountsdk.account.exception;

public class InvalidCredentialException extends Exception {
}
