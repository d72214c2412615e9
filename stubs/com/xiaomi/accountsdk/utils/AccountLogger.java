// Stand-in for the account SDK's logger (com.xiaomi.accountsdk.utils.AccountLogger): writes to logcat.
package com.xiaomi.accountsdk.utils;

import android.util.Log;

public class AccountLogger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
