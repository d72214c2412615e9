/*
 * Holds fixed int arrays as public static final fields, with no logic around them. Every array
 * lists its values in ascending order, and several overlap: pairAttrs and pairAttrsAlt hold
 * identical values, compatBaseAttrs is compatAttrs without its last value, singleAttr holds only
 * that last value, and all six values of baseAttrs appear in pairAttrs.
 */
package app.preference;

/**
 * The class is abstract and has only static fields, so its arrays are read through the class name
 * with no instance needed.
 */
public abstract class PreferenceAttrs {
    public static final int[] baseAttrs = new int[]{
        16843247,
        16843248,
        16843249,
        2130969196,
        2130970206,
        2130970207
    };
    public static final int[] extendedAttrs = new int[]{
        16843250,
        16843251,
        16843252,
        16843253,
        16843254,
        16843255,
        2130969175,
        2130969176,
        2130969182,
        2130969192,
        2130969862,
        2130969948
    };

    public static final int[] singleAttr = new int[]{
        2130970441
    };
    public static final int[] compatAttrs = new int[]{
        16842930,
        16843256,
        2130969271,
        2130969274,
        2130970441
    };

    public static final int[] compatBaseAttrs = new int[]{
        16842930,
        16843256,
        2130969271,
        2130969274
    };

    /**
     * The largest group, with 36 values; inserting one shifts the index of every later value, so
     * any position used to read from it moves too.
     */
    public static final int[] widgetAttrs = new int[]{
        16842754,
        16842765,
        16842766,
        16842994,
        16843233,
        16843238,
        16843240,
        16843241,
        16843242,
        16843243,
        16843244,
        16843245,
        16843246,
        16843491,
        16844124,
        16844129,
        2130968712,
        2130968714,
        2130969159,
        2130969162,
        2130969252,
        2130969254,
        2130969401,
        2130969455,
        2130969461,
        2130969502,
        2130969534,
        2130969551,
        2130969883,
        2130969931,
        2130970064,
        2130970083,
        2130970109,
        2130970205,
        2130970371,
        2130970459
    };
    public static final int[] trailingAttrs = new int[]{
        16843239,
        2130969493,
        2130969884
    };
    public static final int[] groupAttrs = new int[]{
        16843039,
        16843040,
        2130969720,
        2130969727
    };
    public static final int[] listAttrs = new int[]{
        16842994,
        16843062,
        2130968707,
        2130969734,
        2130970057,
        2130970095,
        2130970436
    };
    /**
     * Ten values: the six of baseAttrs with four more merged in, keeping ascending order.
     */
    public static final int[] pairAttrs = new int[]{
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130969196,
        2130970206,
        2130970207,
        2130970215,
        2130970216};
    public static final int[] pairAttrsAlt = new int[]{
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130969196,
        2130970206,
        2130970207,
        2130970215,
        2130970216};
}
