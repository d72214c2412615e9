// Stand-in for com.xiaomi.accountsdk.utils.AccountLogger: the account SDK's log, to logcat.
package com.xiaomi.accountsdk.utils;

import android.util.Log;

public final class AccountLogger {
    private AccountLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
