// Stands in for an R8-merged library lambda of unknown origin (FunctionSwitch kind 2; nothing in the app constructs that kind): a map entry's key.
package app.mapping;

import java.util.Map;

public final class EntryMapper {
    private EntryMapper() {
    }

    public static Object fromEntry(Map.Entry entry) {
        return entry.getKey();
    }
}
