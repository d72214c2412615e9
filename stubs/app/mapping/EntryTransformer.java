// Stands in for an R8-merged library lambda of unknown origin (FunctionSwitch kind 3; nothing in the app constructs that kind): a map entry's value.
package app.mapping;

import java.util.Map;

public final class EntryTransformer {
    private EntryTransformer() {
    }

    public static Object fromEntry(Map.Entry entry) {
        return entry.getValue();
    }
}
