// Stand-in for the market SDK's service client (com.market.sdk): opens market links through a plain VIEW intent
// and records the outcome of its calls to logcat.
package com.market.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class c_2 {
    private final Context context;

    /** The market's download service: a paused download is resumed by opening it in the market. */
    public final IAppDownloadManager i = (packageName, ref) -> {
        open(Uri.parse("mimarket://details?id=" + packageName + "&ref=" + ref + "&startDownload=true"));
        return true;
    };

    public interface IAppDownloadManager {
        boolean resume(String packageName, String ref);
    }

    private c_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static c_2 f(Context context) {
        return new c_2(context);
    }

    /** Opens the market page as an overlay. */
    public void d(Uri uri) {
        open(uri);
    }

    /** Opens the market page. */
    public void a(Uri uri) {
        open(uri);
    }

    /** Opens the market's page of a package for the calling app. */
    public void b(String packageName, String callerPackage) throws android.os.RemoteException {
        open(Uri.parse("mimarket://details?id=" + packageName + "&ref=" + callerPackage));
    }

    /** The record of a finished service call: its name and its error, or "ok". */
    public static String e(c_2 service, String method, String error) {
        return method + ": " + (error == null ? "ok" : error);
    }

    /** Records a finished service call. */
    public void c(String record) {
        Log.d("MarketSDK", record);
    }

    private void open(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.xiaomi.market");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
