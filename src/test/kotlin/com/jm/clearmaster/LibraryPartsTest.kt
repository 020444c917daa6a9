/*
 * Exercises app.range and suppression on the plain JVM: membership and equality of IntRange, the
 * until, step and downTo builders, the coerce helpers, and ThrowableSuppressor with the
 * RandomSource it creates.
 */
package com.jm.clearmaster

import app.range.IntRange
import app.range.coerceAtLeast
import app.range.coerceAtMost
import app.range.coerceIn
import app.range.downTo
import app.range.step
import app.range.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import suppression.ThrowableSuppressor

/** Pure-JVM library parts: app.range and suppression (plain JUnit, no Robolectric). */
class LibraryPartsTest {
    @Test
    fun rangesHoldTheirMembersAndAllEmptyRangesAreEqual() {
        val r = IntRange(1, 5)
        assertTrue(r.contains(1) && r.contains(5) && r.contains(3))
        assertFalse(r.contains(0) || r.contains(6))
        // A range whose start is past its end is empty and equals EMPTY, with the same hash,
        // whatever its bounds.
        assertEquals(IntRange.EMPTY, IntRange(5, 2))
        assertEquals(IntRange(3, 1).hashCode(), IntRange.EMPTY.hashCode())
        assertTrue(IntRange(7, 6).isEmpty())
        assertNotEquals(IntRange(1, 5), IntRange(1, 4))
    }

    @Test
    fun untilStepAndDownToProgressions() {
        assertEquals(IntRange(1, 3), 1 until 4)
        assertTrue((4 until 4).isEmpty())
        // An end of Int.MIN_VALUE has no value below it, so the result must be the EMPTY instance
        // itself.
        assertSame(IntRange.EMPTY, 0 until Int.MIN_VALUE)
        val stepped = IntRange(1, 10) step 4
        // Stepping 1..10 by 4 visits 1, 5, 9, so last becomes 9, not 10.
        assertEquals(listOf(1, 9, 4), listOf(stepped.first, stepped.last, stepped.step))
        val down = (10 downTo 1) step 3
        // 10 downTo 1 by 3 visits 10, 7, 4, 1 and keeps the step as -3.
        assertEquals(listOf(10, 1, -3), listOf(down.first, down.last, down.step))
        assertTrue((1 downTo 5).isEmpty())
        // Steps must be positive; direction comes only from downTo.
        assertThrows(IllegalArgumentException::class.java) { IntRange(1, 3) step 0 }
        assertThrows(IllegalArgumentException::class.java) { IntRange(1, 3) step -2 }
    }

    @Test
    fun coercionsKeepValuesInBoundsAndRejectInvertedBounds() {
        assertEquals(3, 1.coerceAtLeast(3))
        assertEquals(5, 5.coerceAtLeast(3))
        assertEquals(2.5f, 1f.coerceAtLeast(2.5f))
        assertEquals(4, 9.coerceAtMost(4))
        assertEquals(7L, 7L.coerceAtMost(10L))
        assertEquals(3, 1.coerceIn(3, 8))
        assertEquals(8, 12.coerceIn(3, 8))
        assertEquals(5, 5.coerceIn(3, 8))
        // Bounds given in the wrong order are rejected rather than swapped.
        assertThrows(IllegalArgumentException::class.java) { 5.coerceIn(7, 3) }
    }

    @Test
    fun suppressorAddsSuppressedAndGivesAWorkingRandomSource() {
        val s = ThrowableSuppressor()
        val cause = IllegalStateException("cause")
        val extra = RuntimeException("extra")
        s.addSuppressed(cause, extra)
        // Only extra is attached to cause as suppressed.
        assertEquals(listOf<Throwable>(extra), cause.suppressed.toList())

        val random = s.createRandomSource()
        val draws = List(200) { random.nextInt(10) }
        assertTrue(draws.all { it in 0..9 })
        // More than five distinct values among 200 draws in 0..9, a loose check that the draws
        // vary.
        assertTrue(draws.toSet().size > 5)
        // nextBits(0) gives 0, and nextBits(3) stays within three bits, 0..7.
        assertEquals(0, random.nextBits(0))
        assertTrue(List(50) { random.nextBits(3) }.all { it in 0..7 })
    }
}
