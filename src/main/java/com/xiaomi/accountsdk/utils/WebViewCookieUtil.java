/*
 * Writes a map of account cookies into the shared WebView cookie store by passing each entry to
 * the parent class's setter, then flushes the store.
 */
package com.xiaomi.accountsdk.utils;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.util.Map;

public class WebViewCookieUtil extends AbstractAccountWebViewSingleCookieUtil {
    @Override // com.xiaomi.accountsdk.utils.AbstractAccountWebViewSingleCookieUtil
    public String getCookieName() {
        return "";
    }

    @Override // com.xiaomi.accountsdk.utils.AbstractAccountWebViewSingleCookieUtil
    public String getCookieValue() {
        return "";
    }

    public void setupCookiesForAccountWeb(WebView webView, Map<String, String> map) {
        // A null or empty map returns before touching the cookie managers, so nothing is created
        // or synced.
        if (map == null || map.isEmpty()) {
            return;
        }
        // The sync manager must exist before the getInstance().sync() call below can run.
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            AbstractAccountWebViewSingleCookieUtil.setAccountCookie(cookieManager, entry.getKey(), entry.getValue());
        }
        CookieSyncManager.getInstance().sync();
    }
}
