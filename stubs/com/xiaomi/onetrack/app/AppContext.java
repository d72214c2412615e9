// Stand-in for the OneTrack analytics SDK's AppContext: the application context the SDK was created with.
package com.xiaomi.onetrack.app;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
