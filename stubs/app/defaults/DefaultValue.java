// Stands in for an R8-merged library lambda of unknown origin (FunctionSwitch kind 5; nothing in the app constructs that kind): a factory of an empty map.
package app.defaults;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class DefaultValue {
    public static final Function0 FACTORY = LinkedHashMap::new;

    private DefaultValue() {
    }
}
