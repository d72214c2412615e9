// Stand-in for the passport SDK's account-manager future (com.xiaomi.passport.accountmanager).
package com.xiaomi.passport.accountmanager;

public final class XiaomiAccountManagerFuture<T> {
    private final T value;

    XiaomiAccountManagerFuture(T value) {
        this.value = value;
    }

    public T get() {
        return this.value;
    }
}
