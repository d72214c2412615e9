// Stand-in for the market SDK's capability check (com.market.sdk).
package com.market.sdk;

public final class d_2 {
    /** The stand-in market answers every capability level. */
    public static boolean a(int level) {
        return true;
    }
}
