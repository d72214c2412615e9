// Stand-in for miuix.animation.property.FloatProperty: a named float value of a target object.
package miuix.animation.property;

public abstract class FloatProperty<T> {
    public final String name;

    public FloatProperty(String name) {
        this.name = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);

    public String getName() {
        return name;
    }
}
