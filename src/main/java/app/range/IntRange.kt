package app.range

/**
 * 表示闭合区间范围的 Int 类型范围。
 *
 * 范围实现了该范围的边界之间所有值的成员资格。
 *
 * @property start 最小值，包含在范围内。
 * @property endInclusive 最大值，包含在范围内。
 * @property EMPTY 表示空范围，其中 [start] = 1 且 [endInclusive] = 0。
 */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    /**
     * 检查指定的 [value] 是否属于该区间。
     * @param value 要检查的值。
     * @return 如果该值在该范围内，则为 true，否则为 false。
     */
    fun contains(value: Int): Boolean = first <= value && value <= last

    val endInclusive: Int get() = last

    val start: Int get() = first

    /**
     * 检查指定范围为空。
     * @return 如果范围为空，则为 true，否则为 false。
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, so IntRange(5, 2) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Empty ranges all hash to -1 so that hashCode agrees with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** 一个始终为空的范围。 */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
