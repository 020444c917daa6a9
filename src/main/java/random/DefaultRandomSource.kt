package random

import java.util.concurrent.ThreadLocalRandom

/**
 * Draws from the calling thread's ThreadLocalRandom, so threads never contend for one generator.
 */
class DefaultRandomSource : RandomSource() {
    // The upper bits of a random Int are kept; bitCount 0 gives 0.
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    /**
     * Returns all 32 bits of one draw, without the shift that nextBits applies.
     */
    override fun nextInt(): Int = ThreadLocalRandom.current().nextInt()
}
