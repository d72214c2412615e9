// Stand-in for the passport account SDK's PassportCAException.
package com.xiaomi.account.exception;

public class PassportCAException extends Exception {
}
