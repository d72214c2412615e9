/*
 * Integer range on top of IntProgression whose equality, hash and text form use only first and
 * last. Every empty range equals every other empty range and hashes to -1, which keeps hashCode
 * consistent with equals.
 */
package app.util.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY;

    @Override
    public boolean equals(Object other) {
        boolean equal;
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds; otherwise both first and last must
            // match, and step is not compared.
            if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
                equal = true;

                int i;
                if (this.first != ((IntRange)other).first) {
                    i = 0;
                } else {
                    i = 1;
                }

                if (i == 0) {
                    return false;
                }

                i = this.last;
                if (i != ((IntRange)other).last) {
                    equal = false;
                }

                if (!equal) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    public final boolean isEmpty() {
        // A range is empty when first is greater than last; for example, EMPTY is 1..0.
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    static {
        IntRange range = new IntRange(1, 0, 1);
        EMPTY = range;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
