// Stand-in for the market SDK's service client (com.market.sdk): opens market links through a plain VIEW intent.
package com.market.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class c_2 {
    private final Context context;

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

    private void open(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.xiaomi.market");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
