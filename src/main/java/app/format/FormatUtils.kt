package app.format

/**
 * Number texts of the consumption screen.
 */
object FormatUtils {

    /** True when the value has a fractional part: 12.5 has decimals, 12.0 has none. */
    fun hasDecimals(value: Double): Boolean = value % 1.0 != 0.0

    /** A data amount in bytes as text with its unit, e.g. 1572864 gives "1,5MB". */
    fun formatData(bytes: Long, removeUnitLabel: Boolean): String =
        FileSizeFormatter.formatSize(bytes, removeUnitLabel)
}
