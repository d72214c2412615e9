/*
 * Holds a mutable integer x and y pair, both starting at zero.
 */
package app.utils;

public final class PointPair {
    public int positionX = 0;
    public int positionY = 0;
}
