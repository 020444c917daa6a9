package app.range

/**
 * 返回一个有界前进，遍历初始范围 `this` 中的元素，
 * 但步骤为 [step] 的倍数。新的进程末尾始终是范围内的元素。
 */
infix fun IntProgression.step(step: Int): IntProgression {
    // A zero or negative step is rejected; a downward step comes only from the receiver.
    checkStepIsPositive(step > 0, step)
    // The new step keeps the direction of the receiver's step, so step 3 on a decreasing
    // progression becomes -3.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * 创建一个从 `this` 开始的区间范围，直到但不包括 [to] 的范围。
 *
 * 请注意，当 `to <= this` 时，结果范围将为空。
 */
public infix fun Int.until(to: Int): IntRange {
    // Without this check, Int.MIN_VALUE - 1 would wrap to Int.MAX_VALUE and produce a huge range
    // instead of an empty one.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}

/**
 * 确保该值不小于指定的 [minimumValue] 。
 *
 * @return [minimumValue]（如果该值小于 [minimumValue] ），否则为该值。
 */
public fun Float.coerceAtLeast(minimumValue: Float): Float {
    // A NaN receiver fails the comparison and is returned unchanged.
    return if (this < minimumValue) minimumValue else this
}

/**
 * 确保该值不小于指定的 [minimumValue] 。
 *
 * @return 如果该值小于 [minimumValue] ，则为 [minimumValue] ，否则为该值。
 */
public fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

/**
 * 确保该值不大于指定的 [maximumValue] 。
 *
 * @return 如果该值大于 [maximumValue] ，则为 [maximumValue] ，否则为该值。
 */
public fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}

/**
 * 确保该值不大于指定的 [maximumValue] 。
 *
 * @return 如果该值大于 [maximumValue] ，则为 [maximumValue] ，否则为该值。
 */
public fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

/**
 * 确保该值位于指定的范围 [minimumValue] 到 [maximumValue]  内。
 *
 * @return 如果该值小于 [minimumValue] ，则为 [minimumValue] ；如果该值大于 [maximumValue] ，则为 [maximumValue] ；否则为该值。
 *
 * @throws IllegalArgumentException 如果 [maximumValue] 小于 [minimumValue] 。
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Inverted bounds throw even when the value would fit, so 5.coerceIn(7, 3) fails.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}


/**
 * 返回从该值以步长 -1 向下步进到 [to] 的进程。
 */
public infix fun Int.downTo(to: Int): IntProgression {
    // For example, 5 downTo 1 gives 5, 4, 3, 2, 1, and if to is greater than this the result is
    // empty.
    return IntProgression.fromClosedRange(this, to, -1)
}
