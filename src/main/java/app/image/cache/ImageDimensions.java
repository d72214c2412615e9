/*
 * Mutable holder for an image's width, height and depth.
 */
package app.image.cache;

public final class ImageDimensions {
    public int depth;
    public int height;
    public int width;
}
