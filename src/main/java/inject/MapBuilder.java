package inject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the entries of a map the graph hands out read-only.
 */
public final class MapBuilder {
    public final Map map;

    public MapBuilder(int expectedSize) {
        this.map = new LinkedHashMap(expectedSize);
    }
}
