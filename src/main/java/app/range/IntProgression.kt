package app.range

/**
 * 一个 Int 值的等差数列：从 [first] 开始，以 [step] 为步长，到 [last] 为止（包含）。
 *
 * [last] 是数列中真正到达的最后一个值，例如 1 到 10 步长 4 的 [last] 为 9。
 */
public open class IntProgression internal constructor(
    start: Int,
    endInclusive: Int,
    step: Int
) {
    /**
     * Declared before the properties, so a zero or Int.MIN_VALUE step is rejected before last is
     * computed.
     */
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // -Int.MIN_VALUE overflows, so a decreasing progression could not be reversed.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /** 数列的第一个值。 */
    public val first: Int = start

    /** 数列的最后一个值，可能小于（步长为负时大于）给定的终点。 */
    public val last: Int = getProgressionLastElement(start, endInclusive, step)

    /** 数列的步长。 */
    public val step: Int = step

    /**
     * 检查数列是否为空：步长为正时 first > last，步长为负时 first < last。
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /** 所有空数列彼此相等。 */
    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    /**
     * Every empty progression hashes to -1, to match equals, which treats all empty ones as equal.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    /**
     * -step cannot overflow here, as init rejects Int.MIN_VALUE.
     */
    override fun toString(): String =
        if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object {
        /**
         * 由两个边界和步长创建数列；步长为负时从 [rangeStart] 递减到 [rangeEnd]。
         */
        public fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression =
            IntProgression(rangeStart, rangeEnd, step)
    }
}

/**
 * 要求步长为正，否则抛出 IllegalArgumentException。
 */
internal fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    if (!isPositive) throw IllegalArgumentException("Step must be positive, was: $step.")
}

// a mod b，结果总在 0 until b 之间（b > 0）。
private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    // % keeps the sign of a: -7 % 3 is -1, so 3 is added to give 2.
    return if (mod >= 0) mod else mod + b
}

// (a - b) mod c，不会溢出。
private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    // Both operands are reduced first, so the difference lies within -(c-1)..(c-1) and cannot
    // overflow as a - b could.
    return mod(mod(a, c) - mod(b, c), c)
}

/**
 * 数列真正到达的最后一个值：从 [start] 以 [step] 前进，不越过 [end] 的最后一个值。
 * 例如 start 1、end 10、step 4 时为 9；数列为空时返回 [end]。
 */
private fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // For start 1, end 10, step 4: (10 - 1) mod 4 is 1, so last is 9.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    // For start 10, end 2, step -3: (10 - 2) mod 3 is 2, so last is 4 (10, 7, 4).
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}
