// Stand-in for the miuix floating-activity lifecycle observer: bound to one activity by its task id
// and identity, it hears the activity's create, resume, pause and destroy.
package app.privacy.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import miuix.appcompat.app.s_2;

public abstract class ActivityLifecycleHook implements DefaultLifecycleObserver {
    public final int taskId;
    public final String identity;

    public ActivityLifecycleHook(s_2 activity) {
        this.taskId = activity.getTaskId();
        this.identity = activity.c.I;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        onResume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        onPause();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        onDestroy();
    }
}
