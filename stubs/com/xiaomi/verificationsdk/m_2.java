// Stand-in for the verification SDK's posted error report: hands the error to the manager's
// listener on the main thread.
package com.xiaomi.verificationsdk;

import com.xiaomi.verificationsdk.internal.VerifyError;

public class m_2 implements Runnable {
    public final VerificationManager manager;
    public final VerifyError error;

    public m_2(VerificationManager manager, VerifyError error) {
        this.manager = manager;
        this.error = error;
    }

    @Override
    public void run() {
        if (manager.listener != null) {
            manager.listener.onVerifyFail(error.a, error.b);
        }
    }
}
