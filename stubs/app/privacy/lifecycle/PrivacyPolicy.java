// Stand-in for the miuix floating-activity policy: active when the system runs activities as
// floating windows itself (never on plain Android); apply() switches an activity between its
// floating and full-screen look; getOffset() is its place in its task (-1 when not registered).
package app.privacy.lifecycle;

import miuix.appcompat.app.s_2;

public final class PrivacyPolicy {
    public static boolean active;

    private PrivacyPolicy() {
    }

    public static void apply(s_2 activity, boolean floating) {
        activity.c.floatingWindowMode = floating;
    }

    public static int getOffset(s_2 activity) {
        PrivacyRegistry registry = PrivacyRegistry.instance;
        return registry == null ? -1 : registry.indexOf(activity);
    }

    public static boolean isTablet(s_2 activity) {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
