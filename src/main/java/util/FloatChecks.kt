package util

import kotlin.math.roundToInt

object FloatChecks {
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** The count a plural string is chosen by: the value rounded to the nearest whole number. */
    fun toPluralCount(value: Double): Int = value.roundToInt()
}
