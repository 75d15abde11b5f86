/*
 * Formats signed byte counts as size strings using binary 1024 steps. formatSize picks the unit
 * from the magnitude, prints two decimals in the default locale and drops a whole ".00" or ",00"
 * fraction. formatSizePair scales a value and its limit by the unit the limit falls in, delegating
 * the division to unitDivisor. isFractional tests whether a double has a fractional part.
 */
package app.format

import java.text.DecimalFormat
import kotlin.math.abs

object FileSizeFormatter {

    /**
     * Returns size already divided by the chosen unit's divisor, not the divisor itself; an
     * unrecognized unit returns 0.0 without dividing.
     */
    internal fun unitDivisor(
        kiloUnit: Double,
        megaUnit: Double,
        gigaUnit: Double,
        teraUnit: Double,
        size: Long,
        unit: String,
    ): Double {
        val divisor = when (unit) {
            "B" -> 1.0
            "KB" -> kiloUnit
            "MB" -> megaUnit
            "GB" -> gigaUnit
            "TB" -> teraUnit
            else -> return 0.0
        }
        return size / divisor
    }

    fun formatSize(
        rawSizeBytes: Long,
        removeUnitLabel: Boolean,
    ): String {

        val absSize = abs(rawSizeBytes)

        val oneKb = 1024L
        val oneMb = oneKb * 1024L
        val oneGb = oneMb * 1024L
        val oneTb = oneGb * 1024L

        if (absSize == 0L) {
            return if (removeUnitLabel.not()) "0MB" else "0"
        }

        // Each band divides by its unit and strips a zero fraction under either decimal separator:
        // 2048 prints "2.00" and becomes "2KB", while 1536 stays "1.50KB".
        var size = when (absSize) {
            in 0L until oneKb -> absSize.toString() + "B"
            in oneKb until oneMb -> String.format("%.2f", (absSize.toDouble() / oneKb))
                .replace(",00", "")
                .replace(".00", "") + "KB"

            in oneMb until oneGb -> String.format("%.2f", (absSize.toDouble() / oneMb))
                .replace(",00", "")
                .replace(".00", "") + "MB"

            in oneGb until oneTb -> String.format("%.2f", (absSize.toDouble() / oneGb))
                .replace(",00", "")
                .replace(".00", "") + "GB"

            else -> if (absSize >= oneTb) {
                String.format("%.2f", (absSize.toDouble() / oneTb))
                    .replace(",00", "")
                    .replace(".00", "") + "TB"
            } else {
                absSize.toString() + "B"
            }
        }

        if (removeUnitLabel) {
            // The two-letter units are removed first, so the final "B" pass only strips a
            // plain-byte suffix and never leaves a stray letter such as "K".
            size = size.replace("KB", "", false)
                .replace("MB", "", false)
                .replace("GB", "", false)
                .replace("TB", "", false)
                .replace("B", "", false)
        }

        // The sign is put back after formatting the absolute value, so -2048 gives "-2KB".
        return if (rawSizeBytes < 0) "-$size" else size
    }

    fun formatSizePair(value: Long, limit: Long): Pair<String, String> {
        val absValue = abs(value)
        val absLimit = abs(limit)
        val decimalFormat = DecimalFormat("#.##")
        val kiloUnit = 1024.0
        val megaUnit = kiloUnit * 1024.0
        val gigaUnit = megaUnit * 1024.0
        val teraUnit = gigaUnit * 1024.0
        // The unit comes from the limit alone and is applied to both numbers, so they read on one
        // scale: value 1572864 with limit 2097152 picks MB and yields ("1.5", "2MB") in a locale
        // that uses a dot.
        val unit = when {
            absLimit.toDouble() < kiloUnit -> "B"
            absLimit.toDouble() < megaUnit -> "KB"
            absLimit.toDouble() < gigaUnit -> "MB"
            absLimit.toDouble() < teraUnit -> "GB"
            else -> "TB"
        }
        val rawLimitString = decimalFormat.format(
            unitDivisor(
                kiloUnit,
                megaUnit,
                gigaUnit,
                teraUnit,
                absLimit,
                unit
            )
        ) + unit
        // Only the limit string carries the unit label; the value string is the bare number.
        val rawValueString = decimalFormat.format(
            unitDivisor(
                kiloUnit,
                megaUnit,
                gigaUnit,
                teraUnit,
                absValue,
                unit
            )
        )
        // A zero limit falls in the B unit, so the value string is raw bytes while the limit is
        // reported as "0MB".
        if (absLimit == 0L) {
            return Pair(rawValueString, "0MB")
        }
        return Pair(rawValueString, rawLimitString)
    }

    /**
     * value % 1 keeps only the fraction, so 2.5 gives true and 3.0 gives false.
     */
    fun isFractional(value: Double): Boolean = (value % 1).equals(0.0).not()

}
