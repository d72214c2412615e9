/*
 * Holds one shared int constant, zero; the abstract class cannot be instantiated directly.
 */
package parcel.values;

public abstract class Defaults {

    public static final int NONE = 0;
}
