// Stand-in for the passport SDK's account manager (com.xiaomi.passport.accountmanager): the system
// account of type "com.xiaomi" through Android's AccountManager; its name is the account id (mid).
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility;

public final class XiaomiAccountManager {
    public static final String ACCOUNT_TYPE = "com.xiaomi";

    private static XiaomiAccountManager instance;

    private final Context context;

    private XiaomiAccountManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void setup(Context context, boolean useSystem) {
        // One per application: each Robolectric test creates its own.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new XiaomiAccountManager(context);
        }
    }

    public static synchronized XiaomiAccountManager get(Context context) {
        setup(context, true);
        return instance;
    }

    public Account getXiaomiAccount() {
        Account[] accounts = AccountManager.get(this.context).getAccountsByType(ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    public void makeAccountVisible(XiaomiAccountManagerCallback<XmAccountVisibility> callback, Handler handler) {
        XiaomiAccountManagerFuture<XmAccountVisibility> future =
                new XiaomiAccountManagerFuture<>(new XmAccountVisibility(getXiaomiAccount()));
        if (callback != null) {
            callback.run(future);
        }
    }

    /** The token is the account's auth token for the service, or an error when there is none. */
    public XiaomiAccountManagerFuture<ServiceTokenResult> getServiceToken(Account account, String serviceId, Bundle options) {
        if (account == null) {
            return new XiaomiAccountManagerFuture<>(new ServiceTokenResult(null, null,
                    ServiceTokenResult.ErrorCode.ERROR_NO_ACCOUNT, "no account"));
        }
        String token = AccountManager.get(this.context).peekAuthToken(account, serviceId);
        return new XiaomiAccountManagerFuture<>(token != null
                ? new ServiceTokenResult(token, null, ServiceTokenResult.ErrorCode.ERROR_NONE, null)
                : new ServiceTokenResult(null, null, ServiceTokenResult.ErrorCode.ERROR_NO_ACCOUNT, "no token"));
    }

    public AccountManagerFuture<Bundle> addXiaomiAccount(String serviceId, Activity activity,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        return AccountManager.get(this.context).addAccount(ACCOUNT_TYPE, serviceId, null, null, activity, callback, handler);
    }
}
