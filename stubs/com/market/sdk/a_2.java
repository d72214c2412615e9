// Stand-in for the market SDK's client object (com.market.sdk), which no registry serves.
package com.market.sdk;

public final class a_2 {
}
