/*
 * Base class for stepped integer sequences. The constructor checks the step and stores first, an
 * adjusted last and the step. iterator hands these three values to IntProgressionIterator, which
 * relies on the aligned last to know when to stop.
 */
package app.util.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class IntProgression implements Iterable<Integer> , KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            // Int.MIN_VALUE is refused because the negative branch computes -step, which would
            // overflow.
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = start;
            int i;
            // Align the last element so that it is reachable from start in whole steps.
            if (step > 0) {
                if (start < endInclusive) {
                    i = endInclusive % step;
                    if (i < 0) {
                        i += step;
                    }

                    int j = start % step;
                    if (j < 0) {
                        j += step;
                    }

                    int k = i - j;
                    i = k % step;
                    if (i < 0) {
                        i += step;
                    }

                    // For example, start 1, end 9, step 3 gives 9 mod 3 = 0 and 1 mod 3 = 1, so (0
                    // - 1) mod 3 = 2 and last = 7 (1, 4, 7). When start is not below end, end is
                    // left unchanged.
                    endInclusive -= i;
                }
            } else if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            } else {
                if (start > endInclusive) {
                    i = -step;
                    int j = start % i;
                    if (j < 0) {
                        j += i;
                    }

                    int k = endInclusive % i;
                    if (k < 0) {
                        k += i;
                    }

                    int mod = j - k;
                    int i1 = mod % i;
                    if (i1 < 0) {
                        i1 += i;
                    }

                    // This mirrors the positive case: start 10, end 2, step -3 gives (1 - 2) mod 3
                    // = 2, so last = 4 (10, 7, 4).
                    i = endInclusive + i1;
                } else {
                    i = endInclusive;
                }

                endInclusive = i;
            }

            this.last = endInclusive;
            this.step = step;
        }
    }

    @Override
    public final Iterator iterator() {
        return (Iterator) (new IntProgressionIterator(this.first, this.last, this.step));
    }
}
