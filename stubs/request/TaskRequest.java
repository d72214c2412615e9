// Stand-in for one activity's entry with the miuix multi-app floating service: its activity and
// token, state flags, service status (0 = shown) and the actions waiting for the service.
package request;

import java.util.ArrayList;

import miuix.appcompat.app.s_2;

public class TaskRequest {
    public final s_2 activity;
    public final Object token = new Object();
    public final int taskId;
    public boolean dispatched;
    public boolean dismissed;
    public boolean resumed;
    public int status;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public TaskRequest(s_2 activity) {
        this.activity = activity;
        this.taskId = activity.getTaskId();
    }
}
