// Stand-in for the miuix multi-app floating-activity service client. There is no such system
// service here: pendingHandler stays null (commands wait in their request), send() answers null,
// and the requests, snapshots and counts are kept locally.
package request;

import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;

public class TaskRequestManager {
    public static TaskRequestManager instance;
    public final SparseArray<ArrayList<TaskRequest>> requests = new SparseArray<>();
    public final HashMap<String, Bitmap> snapshots = new HashMap<>();
    public Object pendingHandler;
    public ServiceConnection connection;
    public boolean bound;
    public Reference<View> anchorRef;

    public TaskRequest findRequest(int taskId, String identity) {
        ArrayList<TaskRequest> list = requests.get(taskId);
        if (list != null) {
            for (TaskRequest request : list) {
                if (request.activity != null && identity.equals(request.activity.c.I)) {
                    return request;
                }
            }
        }
        return null;
    }

    public int countRequests(int taskId) {
        ArrayList<TaskRequest> list = requests.get(taskId);
        return list == null ? 0 : list.size();
    }

    public int countActive(int taskId) {
        ArrayList<TaskRequest> list = requests.get(taskId);
        int count = 0;
        if (list != null) {
            for (TaskRequest request : list) {
                if (request.activity != null && !request.activity.isFinishing()) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Moves the request to the top of its task. */
    public void touch(int taskId, String identity) {
        TaskRequest request = findRequest(taskId, identity);
        if (request != null) {
            ArrayList<TaskRequest> list = requests.get(taskId);
            list.remove(request);
            list.add(request);
        }
    }

    public Bundle send(int command, Bundle data) {
        return null;
    }

    public void clearRequest(int taskId, String identity) {
        snapshots.remove(taskId + ":" + identity);
    }

    public void saveBitmap(Bitmap bitmap, int taskId, String identity) {
        snapshots.put(taskId + ":" + identity, bitmap);
    }
}
