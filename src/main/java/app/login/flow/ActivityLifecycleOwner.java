/*
 * Exposes a BatteryActivity as a LifecycleOwner by returning that activity's own Lifecycle, so
 * observers follow the activity's lifecycle.
 */
package app.login.flow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.state.BatteryActivity;

public final class ActivityLifecycleOwner implements LifecycleOwner {
    public final BatteryActivity $activity;

    public ActivityLifecycleOwner(BatteryActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.$activity.getLifecycle();
    }
}
