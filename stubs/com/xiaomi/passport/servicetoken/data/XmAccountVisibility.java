// Stand-in for the passport SDK's account visibility answer (com.xiaomi.passport.servicetoken.data).
package com.xiaomi.passport.servicetoken.data;

import android.accounts.Account;

public final class XmAccountVisibility {
    public final Account account;

    public XmAccountVisibility(Account account) {
        this.account = account;
    }
}
