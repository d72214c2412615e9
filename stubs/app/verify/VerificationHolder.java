// Stand-in for the verification SDK's request holder: the manager a verify request runs with.
package app.verify;

import com.xiaomi.verificationsdk.VerificationManager;

public class VerificationHolder {
    public final VerificationManager verificationManager;

    public VerificationHolder(VerificationManager verificationManager) {
        this.verificationManager = verificationManager;
    }
}
