/*
 * Answers two questions about installed packages using the PackageManager taken from the given
 * Context: whether a package has a signing certificate with a given fingerprint, and which version
 * is installed. The two public methods call invokeSuspend directly, so the work runs synchronously
 * on the calling thread. fingerprintOf is the hashing step that SigningCertificateCheck applies to
 * each signature.
 */
package app.account;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.daemon.FunctionSwitch;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

public final class PackageSigningHelper {
    public final Context context;
    public final PackageManager packageManager;

    public PackageSigningHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    public static final String fingerprintOf(PackageSigningHelper packageSigningHelper, Signature signature) {
        packageSigningHelper.getClass();
        byte[] byteArray = signature.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        try {
            // Hashes the raw certificate bytes with SHA-256 and joins the digest bytes with no
            // separator, prefix or postfix and no length limit. The per-byte formatting comes from
            // the FunctionSwitch transform. Any exception yields an empty string.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(byteArray);
            Intrinsics.checkNotNull(digest);
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", new FunctionSwitch(4));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether packageName is installed and signed by a certificate whose fingerprint is
     * expectedFingerprint.
     */
    public final boolean isSignatureMatched(String packageName, String expectedFingerprint) {
        return (Boolean) new SigningCertificateCheck(this, packageName, expectedFingerprint, null).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The installed version of packageName, or null when it is not installed.
     */
    public final PackageVersionInfo getVersionInfo(String packageName) {
        return (PackageVersionInfo) new PackageVersionQuery(this, packageName, null).invokeSuspend(Unit.INSTANCE);
    }
}
