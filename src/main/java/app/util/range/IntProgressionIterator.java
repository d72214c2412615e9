/*
 * Walks first, first+step and so on up to finalElement, relying on IntProgression having aligned
 * finalElement so that whole steps reach it; hasNextFlag records whether a value is still due.
 */
package app.util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator<Integer> , KMappedMarker {
    public final int finalElement;
    public boolean hasNextFlag;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasNext;
        if (step > 0) {
            hasNext = first <= last;
        } else {
            hasNext = first >= last;
        }

        this.hasNextFlag = hasNext;
        // For an empty sequence, next just holds last and is never returned, because hasNextFlag
        // is false.
        if (this.hasNextFlag) {
            last = first;
        }

        this.next = last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public Integer next() {
        int i = this.next;
        // Reaching finalElement clears the flag instead of stepping, so next never moves past last
        // and any later call throws. For example, 1 to 7 with step 3 yields 1, 4, 7.
        if (i == this.finalElement) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }

            this.hasNextFlag = false;
        } else {
            this.next += this.step;
        }

        return i;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
