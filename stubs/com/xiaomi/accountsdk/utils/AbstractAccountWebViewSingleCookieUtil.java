// Stand-in for the passport account SDK's AbstractAccountWebViewSingleCookieUtil: sets account cookies in a WebView's cookie store.
package com.xiaomi.accountsdk.utils;

import android.webkit.CookieManager;

public abstract class AbstractAccountWebViewSingleCookieUtil {
    private static final String ACCOUNT_URL = "https://account.example";

    public abstract String getCookieName();

    public abstract String getCookieValue();

    public static void setAccountCookie(CookieManager cookieManager, String name, String value) {
        cookieManager.setCookie(ACCOUNT_URL, name + "=" + value + "; domain=.account.example; path=/");
    }
}
