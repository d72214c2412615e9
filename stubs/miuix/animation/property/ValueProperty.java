// Stand-in for miuix.animation.property.ValueProperty: a float property of a plain value holder.
package miuix.animation.property;

public class ValueProperty extends FloatProperty<Object> {
    public final float threshold;

    public ValueProperty(String name) {
        this(name, 0.002f);
    }

    public ValueProperty(String name, float threshold) {
        super(name);
        this.threshold = threshold;
    }

    @Override
    public float getValue(Object object) {
        return 0f;
    }

    @Override
    public void setValue(Object object, float value) {
    }
}
