// Stand-in for the miuix sheet callback: asked to collapse a sheet and to lay it out in a
// coordinator.
package sheet;

public interface SheetListener {
    void collapseSheet(Sheet sheet, boolean animate);

    boolean applyCoordinator(BottomSheet bottomSheet);
}
