// Stand-in for miuix's PopupPositionStrategy: sizes a popup from its PositionState and places it.
package positioning;

public interface Positioner {
    void prepare(PositionState state);

    int clampHorizontal(PositionState state);

    int clampVertical(PositionState state);

    boolean isOverflowing(int availableHeight, PositionState state);
}
