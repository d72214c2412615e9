/*
 * Pins the integer progression's end trimming, its equality, hash and text form, and its refusal
 * of steps that cannot advance, collecting elements through the progression's iterator.
 */
package app.util.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IntRangeTest {
    private static List<Integer> values(IntProgression progression) {
        List<Integer> out = new ArrayList<>();
        for (int value : progression) {
            out.add(value);
        }
        return out;
    }

    @Test
    public void lastIsTrimmedToAValueReachedFromFirst() {
        // From 0 by 3, the values 0, 3, 6 and 9 fit under 10 and 12 overshoots, so last becomes 9;
        // by -3 from 10 the run stops at 1.
        assertEquals(9, new IntRange(0, 10, 3).last);
        assertEquals(List.of(0, 3, 6, 9), values(new IntRange(0, 10, 3)));
        assertEquals(1, new IntRange(10, 0, -3).last);
        assertEquals(List.of(10, 7, 4, 1), values(new IntRange(10, 0, -3)));
        // 0 itself is never reached from -5 by 2, so the run ends at -1.
        assertEquals(List.of(-5, -3, -1), values(new IntRange(-5, 0, 2)));
    }

    @Test
    public void emptyRangesAreEqualAndShareOneHash() {
        assertTrue(IntRange.EMPTY.isEmpty());
        assertEquals(List.of(), values(IntRange.EMPTY));
        assertEquals(new IntRange(5, 2, 1), IntRange.EMPTY);
        assertEquals(-1, new IntRange(5, 2, 1).hashCode());
        assertEquals(new IntRange(1, 5, 1), new IntRange(1, 5, 1));
        // 36 matches 31 × 1 + 5 for first 1 and last 5.
        assertEquals(36, new IntRange(1, 5, 1).hashCode());
        assertNotEquals(new IntRange(1, 5, 1), new IntRange(1, 6, 1));
        assertEquals("1..5", new IntRange(1, 5, 1).toString());
    }

    @Test
    public void stepsThatCannotAdvanceAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new IntRange(0, 1, 0));
        // Negating Integer.MIN_VALUE in int arithmetic yields itself, and it is refused like zero.
        assertThrows(IllegalArgumentException.class, () -> new IntRange(0, 1, Integer.MIN_VALUE));
    }
}
