/*
 * Text helpers: decimal and euro formatting with comma decimals and dot grouping, regex match
 * positions, and reading a raw resource into a string. formatWithSmallDecimals builds on the
 * shared currency format from DateFormats, and currencyFormat picks how many decimals
 * formatDecimal uses.
 */
package app.format

import android.content.Context
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object TextFormatter {

    fun formatDecimal(value: Double,
                      allowInteger: Boolean,
                      decimalDigits: Int): String {
        // 1234567.891 with two digits gives "1.234.567,89". Without allowInteger the integer part
        // is dropped, so 12.5 with one digit gives ",5".
        val df = DecimalFormat("###,###.##")
        df.minimumFractionDigits = decimalDigits
        df.maximumFractionDigits = decimalDigits
        if (!allowInteger) {
            df.maximumIntegerDigits = 0
        }
        // The condition comes down to decimalDigits > 0, which uses HALF_UP; otherwise DOWN
        // truncates, so 9.99 with zero digits gives "9".
        if (allowInteger && decimalDigits > 0 || decimalDigits > 0) {
            df.roundingMode = RoundingMode.HALF_UP
        } else {
            df.roundingMode = RoundingMode.DOWN
        }
        // The separators are set explicitly so the output does not follow the default locale.
        val dfSymbol = DecimalFormatSymbols()
        dfSymbol.decimalSeparator = ','
        dfSymbol.groupingSeparator = '.'
        df.decimalFormatSymbols = dfSymbol

        df.groupingSize = 3

        return df.format(value)
    }

    fun formatWithSmallDecimals(amount: Float,
                                hideCents: Boolean = false,
                                smallerDecimals: Boolean = true,
                                abs: Boolean = false): String {
        var finalString: String
        val currencyFormat = DateFormats.currencyFormat
        // The prefix is set on the shared instance, where it stays for other users until the next
        // call.
        if (abs) {
            (currencyFormat as DecimalFormat).positivePrefix = "+"
        } else {
            (currencyFormat as DecimalFormat).positivePrefix = ""
        }

        // "12,00 €" loses its non-breaking space to become "12,00€", and hideCents then removes
        // ",00" to give "12€".
        finalString = currencyFormat.format(amount).replace("\u00A0", "")

        finalString = if (hideCents) {
            finalString.replace(",00", "")
        } else {
            finalString
        }

        if (smallerDecimals) {
            // Splits at the first comma: "1.234,56€" becomes "1.234" and ",56€", so the euro sign
            // goes inside the markup with the decimals. With no comma, the markup wraps an empty
            // string.
            val decimalsStart = if (finalString.contains(',')) finalString.indexOf(',') else finalString.length
            val _initSymbol = if (finalString.contains('$')) finalString.indexOf('$') else finalString.length

            val amount = finalString.substring(0, decimalsStart)
            val decimals = finalString.substring(decimalsStart)

            // Decimal part is rendered smaller through HTML markup
            finalString = if (smallerDecimals) {
                amount + "<small><font size='-2'>" + decimals + "</font></small>"
            } else {
                amount + decimals
            }
        }

        return finalString
    }

    fun currencyFormat(input: Double): String {
        // Whole numbers get no decimals: 5.0 gives "5" and 1234.5 gives "1.234,50".
        return if (input % 1 == 0.0) {
            formatDecimal(input, true, 0)
        } else {
            formatDecimal(input, true, 2)
        }
    }

    private fun countOf(matchResult: MatchResult): Int {
        return matchResult.range.first
    }

    /**
     * pattern is a regex, so special characters need escaping. The result lists the start of each
     * non-overlapping match: "abcAbc" with "a" gives [0, 3] when ignoring case. A null input gives
     * an empty list.
     */
    fun indexesOf(input: String?, pattern: String, ignoreCase: Boolean = true): List<Int> {
        return input?.let {
            val regex = if (ignoreCase) {
                Regex(pattern, RegexOption.IGNORE_CASE)
            } else {
                Regex(pattern)
            }
            regex.findAll(input).map(::countOf).toList()
        } ?: emptyList()
    }

    /**
     * Copies the raw resource byte by byte and decodes it with the platform default charset; an
     * IOException gives null.
     */
    fun stringFromRaw(context: Context, rawId: Int): String? {
        return try {
            val inputStream = context.resources.openRawResource(rawId)
            val output = java.io.ByteArrayOutputStream()
            var i = inputStream.read()

            while (i != -1) {
                output.write(i)
                i = inputStream.read()
            }

            inputStream.close()
            return output.toString()
        } catch (e: java.io.IOException) {
            null
        }
    }
}
