// Stand-in for the passport account SDK's XMPassportSettings: the Android user this app runs as, and the owner user.
package com.xiaomi.accountsdk.account;

import android.os.Process;

public class XMPassportSettings {
    /** Android gives each user a range of 100000 uids, so the uid divided by it is the user id. */
    public static String getUserHandleId() {
        return String.valueOf(Process.myUid() / 100000);
    }

    public static String getOwnerHandleId() {
        return "0";
    }
}
