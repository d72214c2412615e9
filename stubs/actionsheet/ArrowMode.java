// Stand-in for miuix ActionSheet arrow modes: where the sheet's arrow points at its anchor.
package actionsheet;

public enum ArrowMode {
    ARROW_MODE_NONE,
    ARROW_MODE_TOP,
    ARROW_MODE_BOTTOM
}
