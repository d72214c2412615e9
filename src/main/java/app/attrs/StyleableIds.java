/*
 * Four shared static int arrays, each sorted in ascending order. themeAttrs also contains the
 * single value held by dividerAttrs, and the abstract class has no methods.
 */
package app.attrs;

public abstract class StyleableIds {
    public static final int[] dividerAttrs = {2130969662};
    public static final int[] shapeAttrs = {2130969437, 2130969438, 2130969439, 2130970118, 2130970119, 2130970120};
    public static final int[] themeAttrs = {2130968864, 2130969267, 2130969662, 2130969719, 2130969735, 2130970087, 2130970091, 2130970098, 2130970139, 2130970162};
    public static final int[] viewAttrs = {16842905, 16842906, 16842964, 16843087, 16843317, 2130969540, 2130969542, 2130969932, 2130970335, 2130970336};
}
