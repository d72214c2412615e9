package app.account;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageVersionQuery extends M2.h_2 implements T2.p_2 {
    public final PackageSigningHelper owner;
    public final String packageName;

    public PackageVersionQuery(PackageSigningHelper packageSigningHelper, String str, K2.d_2 continuation) {
        super(2, continuation);
        this.owner = packageSigningHelper;
        this.packageName = str;
    }

    @Override
    public final K2.d_2 create(Object obj, K2.d_2 continuation) {
        // The incoming scope object is ignored. Only owner and packageName carry over.
        return new PackageVersionQuery(this.owner, this.packageName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PackageVersionQuery) create((d3.y_2) obj, (K2.d_2) obj2)).invokeSuspend(H2.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.D(obj);
        String str = this.packageName;
        PackageSigningHelper packageSigningHelper = this.owner;
        try {
            // Flag 0 asks for basic info only. An unknown package throws NameNotFoundException,
            // and that becomes a null result.
            PackageInfo packageInfo = packageSigningHelper.packageManager.getPackageInfo(str, 0);
            if (packageInfo == null) {
                return null;
            }
            // getLongVersionCode requires API level 28 or newer.
            return new PackageVersionInfo(packageInfo.getLongVersionCode(), packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
