/*
 * Immutable pair of a data value and its LoopType, with value equality over both fields.
 */
package app.widget.stack;

import kotlin.jvm.internal.Intrinsics;

public final class LoopedData {
    public final Object data;
    public final LoopType type;

    public LoopedData(Object data, LoopType type) {
        this.data = data;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof LoopedData)) return false;
        else {
            LoopedData otherData = (LoopedData) other;
            // Intrinsics.areEqual lets null data equal null data; the types are compared by
            // identity, which holds for enum constants.
            return Intrinsics.areEqual(this.data, otherData.data) ? this.type == otherData.type : false;
        }
    }

    @Override
    public final int hashCode() {
        Object data = this.data;
        // Null data hashes as 0, and a null type throws here.
        return (data == null ? 0 : data.hashCode()) * 31 + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "LoopedData(data=" + this.data + ", type=" + this.type + ")";
    }
}
