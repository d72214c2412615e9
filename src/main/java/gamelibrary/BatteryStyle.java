package gamelibrary;

import java.util.Arrays;
import java.util.List;

/**
 * The low-battery notice styles: LOW at 20 %, CRITICAL at 5 %; the "style" extra is the index.
 */
public enum BatteryStyle {
    LOW,
    CRITICAL;

    public static final List<BatteryStyle> entries = Arrays.asList(values());
}
