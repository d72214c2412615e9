package app.account;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.collections.ArraysKt;
import app.internal.Intrinsics;
import app.lambdas.ByteTransform;

import java.security.MessageDigest;

/**
 * Computes certificate fingerprints through the given context's PackageManager.
 */
public final class PackageSigningHelper {
    public final Context context;
    public final PackageManager packageManager;

    public PackageSigningHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Returns the SHA-256 digest of the encoded certificate bytes. The 32 digest bytes are each
     * formatted by the transform and joined with no separator.
     */
    public static final String fingerprintOf(PackageSigningHelper packageSigningHelper, Signature signature) {
        packageSigningHelper.getClass();
        byte[] byteArray = signature.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(byteArray);
            Intrinsics.checkNotNull(digest);
            return ArraysKt.joinToString(digest, "", null, null, new ByteTransform(4), 30);
        } catch (Exception e) {
            return "";
        }
    }
}
