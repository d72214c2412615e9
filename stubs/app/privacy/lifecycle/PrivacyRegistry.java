// Stand-in for the miuix single-app floating-activity switcher: the floating activities of each
// task (pages, by task id), their records (entries, by identity), the snapshot view of the last
// page (anchorRef) and the activities kept for their snapshot (retained).
package app.privacy.lifecycle;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import miuix.appcompat.app.s_2;

public class PrivacyRegistry {
    public static PrivacyRegistry instance;
    public static final HashMap<String, PrivacyEntry> entries = new HashMap<>();
    public final SparseArray<ArrayList<s_2>> pages = new SparseArray<>();
    public final HashSet<s_2> retained = new HashSet<>();
    public Reference<View> anchorRef;

    /** Registers a floating activity under its task. */
    public void add(s_2 activity) {
        ArrayList<s_2> list = pages.get(activity.getTaskId());
        if (list == null) {
            list = new ArrayList<>();
            pages.put(activity.getTaskId(), list);
        }
        list.add(activity);
        entries.put(activity.c.I, new PrivacyEntry(activity.getTaskId()));
    }

    public s_2 find(int taskId, String identity) {
        ArrayList<s_2> list = pages.get(taskId);
        if (list != null) {
            for (s_2 page : list) {
                if (page.c.I.equals(identity)) {
                    return page;
                }
            }
        }
        return null;
    }

    public s_2 find(s_2 activity) {
        return find(activity.getTaskId(), activity.c.I);
    }

    public int indexOf(s_2 activity) {
        ArrayList<s_2> list = pages.get(activity.getTaskId());
        return list == null ? -1 : list.indexOf(activity);
    }

    /** The activity below this one in its task, or null for the first. */
    public s_2 previousOf(s_2 activity) {
        ArrayList<s_2> list = pages.get(activity.getTaskId());
        int index = indexOf(activity);
        return index > 0 ? list.get(index - 1) : null;
    }

    /** Marks the activity's record handled before its panel is switched. */
    public static void prepareSwitch(s_2 activity) {
        PrivacyEntry entry = entries.get(activity.c.I);
        if (entry != null) {
            entry.handled = true;
        }
    }

    /** Takes the snapshots of the pages under this activity off their windows. */
    public void dismissAll(s_2 activity) {
        View anchor = anchorRef != null ? anchorRef.get() : null;
        if (anchor != null && anchor.getParent() instanceof ViewGroup) {
            ((ViewGroup) anchor.getParent()).getOverlay().remove(anchor);
        }
        retained.clear();
    }
}
