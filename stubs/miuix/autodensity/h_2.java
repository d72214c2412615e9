// Stand-in for the miuix auto-density lookup: c(context) is the density owner of the context's
// application (one that implements IDensity), or null when density is not adapted.
package miuix.autodensity;

import android.content.Context;

public final class h_2 {
    private h_2() {
    }

    public static IDensity c(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof IDensity ? (IDensity) app : null;
    }
}
