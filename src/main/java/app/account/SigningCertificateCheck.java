/*
 * Decides whether an installed package has a signing certificate whose fingerprintOf string equals
 * an expected string. It asks PackageManager for the package's SigningInfo, builds a deduplicated
 * list of fingerprints, logs the list, and stops at the first match. A missing package or missing
 * signing info gives FALSE. PackageSigningHelper.isSignatureMatched runs this body directly with a
 * null continuation.
 */
package app.account;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SigningCertificateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $expectedFingerprint;
    public final String $packageName;
    public final PackageSigningHelper this$0;

    public SigningCertificateCheck(PackageSigningHelper packageSigningHelper, String packageName, String expectedFingerprint, Continuation continuation) {
        super(2, continuation);
        this.this$0 = packageSigningHelper;
        this.$packageName = packageName;
        this.$expectedFingerprint = expectedFingerprint;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each created instance keeps the same helper, package name and expected fingerprint. Only
        // the continuation differs.
        return new SigningCertificateCheck(this.this$0, this.$packageName, this.$expectedFingerprint, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SigningCertificateCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List fingerprints;
        PackageInfo packageInfo;
        SigningInfo signingInfo;
        CommonUtils.throwOnFailure(obj);
        PackageSigningHelper packageSigningHelper = this.this$0;
        String packageName = this.$packageName;
        boolean matches = false;
        packageSigningHelper.getClass();
        try {
            // 134217728 == PackageManager.GET_SIGNING_CERTIFICATES
            packageInfo = packageSigningHelper.packageManager.getPackageInfo(packageName, 134217728);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package is treated as not matching, not as an error.
            packageInfo = null;
        }
        if (packageInfo == null || (signingInfo = packageInfo.signingInfo) == null) {
            return Boolean.FALSE;
        }
        // Three cases. With several signers, every current signer's certificate counts. With one
        // signer that has past certificates, the whole history counts. Otherwise only the first
        // history entry counts.
        if (signingInfo.hasMultipleSigners()) {
            Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
            Intrinsics.checkNotNullExpressionValue(apkContentsSigners, "getApkContentsSigners(...)");
            ArrayList arrayList = new ArrayList(apkContentsSigners.length);
            for (Signature it : apkContentsSigners) {
                Intrinsics.checkNotNull(it);
                arrayList.add(PackageSigningHelper.fingerprintOf(packageSigningHelper, it));
            }
            // Passing through a set drops duplicates while keeping first-seen order. For example,
            // three signers where two share a certificate give a two-item list.
            fingerprints = CollectionsKt.toList(CollectionsKt.toSet(arrayList));
        } else if (signingInfo.hasPastSigningCertificates()) {
            Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
            // A null history becomes an empty array, which gives an empty list and a FALSE result.
            if (signingCertificateHistory == null) {
                signingCertificateHistory = new Signature[0];
            }
            ArrayList arrayList2 = new ArrayList(signingCertificateHistory.length);
            for (Signature it2 : signingCertificateHistory) {
                PackageSigningHelper packageSigningHelper2 = this.this$0;
                Intrinsics.checkNotNull(it2);
                arrayList2.add(PackageSigningHelper.fingerprintOf(packageSigningHelper2, it2));
            }
            fingerprints = CollectionsKt.toList(CollectionsKt.toSet(arrayList2));
        } else {
            Signature[] signingCertificateHistory2 = signingInfo.getSigningCertificateHistory();
            String fingerprint = null;
            // A null or empty history yields no fingerprint and so an empty list.
            Signature signature = signingCertificateHistory2 != null ? signingCertificateHistory2.length == 0 ? null : signingCertificateHistory2[0] : null;
            if (signature != null) {
                fingerprint = PackageSigningHelper.fingerprintOf(this.this$0, signature);
            }
            fingerprints = fingerprint != null ? Collections.singletonList(fingerprint) : CollectionsKt.emptyList();
        }
        Log.d("LocalAppManager", "verifyAppSigningCertificate: fingerprints = " + fingerprints);
        // Scans the list and stops at the first fingerprint equal to the expected one. An empty
        // list skips the scan and returns FALSE. The comparison is exact string equality, so the
        // expected value must be in the same format that fingerprintOf produces.
        if (!fingerprints.isEmpty()) {
            Iterator iterator = fingerprints.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                if (Intrinsics.areEqual((String) iterator.next(), this.$expectedFingerprint)) {
                    matches = true;
                    break;
                }
            }
        }
        return Boolean.valueOf(matches);
    }
}
