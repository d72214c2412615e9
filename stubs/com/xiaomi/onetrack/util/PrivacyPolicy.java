// Stand-in for the OneTrack analytics SDK's PrivacyPolicy: which kinds of collection the app permits.
package com.xiaomi.onetrack.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PrivacyPolicy {
    private final Set<String> permitted;

    public PrivacyPolicy(String... permitted) {
        this.permitted = new HashSet<>(Arrays.asList(permitted));
    }

    public boolean isPermitted(String key) {
        return permitted.contains(key);
    }
}
