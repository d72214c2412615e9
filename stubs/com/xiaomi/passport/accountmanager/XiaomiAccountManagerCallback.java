// Stand-in for the passport SDK's account-manager callback (com.xiaomi.passport.accountmanager).
package com.xiaomi.passport.accountmanager;

public interface XiaomiAccountManagerCallback<T> {
    void run(XiaomiAccountManagerFuture<T> future);
}
