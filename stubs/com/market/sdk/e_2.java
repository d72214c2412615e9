// Stand-in for the market SDK's setup hook (com.market.sdk); nothing to set up here.
package com.market.sdk;

public final class e_2 {
    public static void a() {
    }
}
