/*
 * Tags an entry as real or as a fake copy at either end.
 */
package app.widget.stack;

public enum LoopType {
    HEAD_FAKE,
    REAL,
    TAIL_FAKE;

    LoopType() {
    }
}
