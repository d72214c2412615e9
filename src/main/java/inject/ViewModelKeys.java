package inject;

import java.util.Map;

/**
 * The class names of the view models the graph builds.
 */
public final class ViewModelKeys {
    public final Map map;

    public ViewModelKeys(Map map) {
        this.map = map;
    }
}
