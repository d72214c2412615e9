/*
 * Yields the user handle id as a cookie value only for a secondary user space; the no-argument
 * form reads both handles from passport settings.
 */
package com.xiaomi.accountsdk.utils;

import android.text.TextUtils;

import com.xiaomi.accountsdk.account.XMPassportSettings;

public class UserSpaceIdUtil {
    public static String getNullableUserSpaceIdCookie() {
        return getNullableUserSpaceIdCookie(XMPassportSettings.getUserHandleId(), XMPassportSettings.getOwnerHandleId());
    }

    public static String getNullableUserSpaceIdCookie(String userHandleId, String ownerHandleId) {
        // For example, user "10" with owner "0" gives "10", while equal or empty ids give null.
        if (TextUtils.isEmpty(userHandleId) || TextUtils.equals(userHandleId, ownerHandleId)) {
            return null;
        }
        return userHandleId;
    }

    private UserSpaceIdUtil() {
    }
}
