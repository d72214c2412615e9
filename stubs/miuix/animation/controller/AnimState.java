// Stand-in for miuix.animation.controller.AnimState: a tagged set of property target values.
package miuix.animation.controller;

import java.util.LinkedHashMap;
import java.util.Map;

import miuix.animation.property.FloatProperty;

public class AnimState {
    public final Object tag;
    /**
     * Values keep the order they were added in.
     */
    public final Map<FloatProperty, Float> values = new LinkedHashMap<>();

    public AnimState() {
        this(new Object());
    }

    public AnimState(Object tag) {
        this.tag = tag;
    }

    public AnimState add(FloatProperty property, double value) {
        values.put(property, (float) value);
        return this;
    }
}
