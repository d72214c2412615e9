// Stand-in for miuix.animation.listener.UpdateInfo: one animated value in an update callback.
package miuix.animation.listener;

import java.util.Collection;

public final class UpdateInfo {
    public final String name;
    public float value;

    public UpdateInfo(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public float getFloatValue() {
        return value;
    }

    public static UpdateInfo findByName(Collection<UpdateInfo> list, String name) {
        for (UpdateInfo info : list) {
            if (info.name.equals(name)) {
                return info;
            }
        }
        return null;
    }
}
