package app.widget.stack;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How the looped pager is driven: by touch, or by the gamepad's D-pad. The pager's styled
 * attribute indexes byIndex.
 */
public enum ControlMethod {
    TOUCH,
    DPAD;

    public static final List byIndex = Collections.unmodifiableList(Arrays.asList(values()));
}
