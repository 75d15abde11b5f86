/*
 * Renders a byte count as a short size string with a comma decimal separator and up to two
 * fraction digits. It scales by 1000 or 1024 with a one-letter prefix, or by 1024 with a unit name
 * up to TB.
 */
package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow

object ByteCountFormatter {

    fun formatBytesWithUnit(bytes: Double, useSiUnits: Boolean): String {
        if (bytes == 0.0) {
            return "0 MB"
        }
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = ','
        }

        val df = DecimalFormat("##.##", symbols)

        val unit = if (useSiUnits) 1000.0 else 1024.0
        if (bytes < unit) return df.format(bytes) + "B"
        // exp counts the whole powers of unit in bytes and picks the prefix at exp - 1: binary
        // 1536 gives exp 1, prefix K and "1,5 KB".
        val exp = (ln(bytes) / ln(unit)).toInt()
        val pre =
            ((if (useSiUnits) "kMGTPE" else "KMGTPE")[exp - 1]).toString() + ""
        val dfValue = df.format((bytes / unit.pow(exp.toDouble())))
        return String.format("%s %sB", dfValue, pre)
    }

    fun formatBytesDecimal(bytes: Double): String {
        if (bytes <= 0) return "0B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(bytes) / log10(1024.0)).toInt()
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = ','
        }
        return DecimalFormat("##.##", symbols).format(
            bytes / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

}
