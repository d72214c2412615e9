/*
 * Coroutine body that looks up an installed package through the helper's package manager. It
 * returns the package's version code and name as a PackageVersionInfo, or null when the package
 * cannot be found. create builds a fresh instance for each run, and invoke runs it at once with
 * Unit as the resume value.
 */
package app.account;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageVersionQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackageSigningHelper owner;
    public final String packageName;

    public PackageVersionQuery(PackageSigningHelper packageSigningHelper, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = packageSigningHelper;
        this.packageName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, because the body needs only the helper and the package
        // name.
        return new PackageVersionQuery(this.owner, this.packageName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PackageVersionQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any lookup is made.
        ResultKt.throwOnFailure(obj);
        String str = this.packageName;
        PackageSigningHelper packageSigningHelper = this.owner;
        try {
            // Flags 0 requests basic package info, which already includes the version fields read
            // below.
            PackageInfo packageInfo = packageSigningHelper.packageManager.getPackageInfo(str, 0);
            if (packageInfo == null) {
                return null;
            }
            // getLongVersionCode gives the full 64-bit code, including any major part above the
            // low 32 bits.
            return new PackageVersionInfo(packageInfo.getLongVersionCode(), packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
