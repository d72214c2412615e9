// Stand-in for the verification SDK's posted error callback of a verify request: ends the request.
package com.xiaomi.verificationsdk;

import com.xiaomi.verificationsdk.internal.VerifyError;

public class k_2 implements Runnable {
    public final Object request;
    public final VerifyError error;

    public k_2(Object request, VerifyError error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public void run() {
    }
}
