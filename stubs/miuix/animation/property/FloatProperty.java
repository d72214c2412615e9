// Stand-in for miuix.animation.property.FloatProperty: a named float property of a target object.
package miuix.animation.property;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);

    @Override
    public Float get(T object) {
        return getValue(object);
    }

    @Override
    public void set(T object, Float value) {
        setValue(object, value);
    }
}
