/*
 * Builds and caches the app's date and currency formatters, and adds small calendar helpers on top
 * of them. Each pattern has a create function that makes a fresh SimpleDateFormat through
 * createFormat, and a lazy property that calls it once. Most patterns also have a getter that
 * returns that same cached instance, so all callers share one object per pattern. The range
 * helpers instead build "dd/MM" strings straight from Calendar fields.
 */
package app.format

import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormats {
    /**
     * Each lazy property runs its create function only on first read, so the default locale is
     * fixed at that moment and later locale changes never reach an already built formatter.
     */
    private val dateTimeFormat by lazy { createDateTimeFormat() }
    val monthFormat by lazy { createMonthFormat() }
    val monthYearFormat by lazy { createMonthYearFormat() }
    private val yearMonthFormat by lazy { createYearMonthFormat() }
    private val monthYearShortFormat by lazy { createMonthYearShortFormat() }
    val yearMonthSlashFormat by lazy { createYearMonthSlashFormat() }
    val dayMonthFormat by lazy { createDayMonthFormat() }
    val shortDateFormat by lazy { createShortDateFormat() }
    val fullDateFormat by lazy { createFullDateFormat() }
    val isoDateFormat by lazy { createIsoDateFormat() }
    val isoDateTimeFormat by lazy { createIsoDateTimeFormat() }
    val dayShortMonthFormat by lazy { createDayShortMonthFormat() }
    val shortMonthFormat by lazy { createShortMonthFormat() }
    private val currency by lazy { createCurrencyFormat() }
    private val shortTimeFormat by lazy { createShortTimeFormat() }
    val timeFormat by lazy { createTimeFormat() }
    /**
     * Wraps formatEuro as a function value so getEuroFormatter can hand it to callers that take a
     * (Float) -> String.
     */
    private val euroFormatter: (Float) -> (String) = { i -> formatEuro(i) }

    fun createFullDateFormat(): SimpleDateFormat {
        return createFormat("dd/MM/yyyy")
    }
    fun getFullDateFormat(): DateFormat {
        return fullDateFormat
    }
    fun createMonthYearShortFormat(): SimpleDateFormat {
        return createFormat("MM/yy")
    }
    fun getMonthYearShortFormat(): DateFormat {
        return monthYearShortFormat
    }

    /**
     * Month and day are 1-based as in LocalDate, unlike Calendar.MONTH, and out-of-range values
     * such as month 13 make LocalDate.of throw. The result is midnight at the start of that day in
     * the device's time zone.
     */
    fun createDate(year: Int, month: Int, day: Int): Date {
        val localDate = LocalDate.of(year, month, day)
        return Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()) ?: Date(0L)
    }

    fun createShortDateFormat(): SimpleDateFormat {
        return createFormat("dd/MM/yy")
    }
    fun getShortDateFormat(): DateFormat {
        return shortDateFormat
    }

    fun createCurrencyFormat(): NumberFormat {
        // Spanish euro format fixed to exactly two decimals; TextFormatter strips any non-breaking
        // space from its output.
        return (NumberFormat.getCurrencyInstance(Locale("es", "ES"))).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
    }
    /**
     * Returns the cached instance, not a copy, so a setting changed by one caller (TextFormatter
     * sets positivePrefix) stays for every later caller.
     */
    val currencyFormat: NumberFormat
        get() = currency

    fun createMonthFormat(): SimpleDateFormat {
        return createFormat("MMMM")
    }
    fun getMonthFormat(): DateFormat {
        return monthFormat
    }

    fun getMonthFromDate(date: Date?): String {
        // A null date gives "", otherwise the full month name with every '.' removed, uppercased
        // in the default locale.
        return date?.let { stringFromDate(it, getMonthFormat())}?.replace(Regex("\\."), "")?.uppercase(Locale.getDefault()) ?: ""
    }

    fun createYearMonthFormat(): SimpleDateFormat {
        return createFormat("yyyy-MM")
    }
    fun getYearMonthFormat(): DateFormat {
        return yearMonthFormat
    }

    fun transform(stringDate: String, toDateFormatter: DateFormat, toStringFormatter: DateFormat): String {
        // Reparses text from one pattern into another: "2023-07" read with getYearMonthFormat and
        // written with getMonthYearShortFormat gives "07/23". Text that does not match
        // toDateFormatter makes parse throw ParseException.
        return toStringFormatter.format(toDateFormatter.parse(stringDate) ?: Date())
    }

    fun createYearMonthSlashFormat(): SimpleDateFormat {
        return createFormat("yyyy/MM")
    }
    fun getYearMonthSlashFormat(): DateFormat {
        return yearMonthSlashFormat
    }

    fun createIsoDateFormat(): SimpleDateFormat {
        return createFormat("yyyy-MM-dd")
    }
    fun getIsoDateFormat(): DateFormat {
        return isoDateFormat
    }

    fun createIsoDateTimeFormat(): SimpleDateFormat {
        return createFormat("yyyy-MM-dd HH:mm:ss")
    }
    fun getIsoDateTimeFormat(): DateFormat {
        return isoDateTimeFormat
    }

    fun createDateTimeFormat(): SimpleDateFormat {
        return createFormat("dd/MM/yy HH:mm a")
    }

    fun createMonthYearFormat(): SimpleDateFormat {
        return createFormat("MMMM yyyy")
    }
    fun getMonthYearFormat(): DateFormat {
        return monthYearFormat
    }

    fun createDayMonthFormat(): SimpleDateFormat {
        return createFormat("dd/MM")
    }
    fun getDayMonthFormat(): DateFormat {
        return dayMonthFormat
    }

    fun createDayShortMonthFormat(): SimpleDateFormat {
        return createFormat("d MMM")
    }
    fun getDayShortMonthFormat(): DateFormat {
        return dayShortMonthFormat
    }
    // Labels of the current month and the five before it, oldest first
    fun getRecentMonthLabels(): List<String> {
        return List(6) { i ->
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -5 + i)
            stringFromDate(calendar.time, yearMonthFormat) ?: ""
        }
    }

    fun createTimeFormat(): SimpleDateFormat {
        return createFormat("HH:mm:ss")
    }

    fun createShortTimeFormat(): SimpleDateFormat {
        return createFormat("HH:mm")
    }
    fun getShortTimeFormat(): DateFormat {
        return shortTimeFormat
    }

    fun createShortMonthFormat(): SimpleDateFormat {
        return createFormat("MMM")
    }
    fun getShortMonthFormat(): DateFormat {
        return shortMonthFormat
    }

    private fun formatEuro(amount: Float): String {
        // Zero gives "0€". Amounts below 1, negatives included, keep two comma decimals, so 0.5
        // gives "0,50€". From 1 up, trailing zeros and then a bare comma are trimmed: 12.5 becomes
        // "12,50", then "12,5€", and 3.0 becomes "3,00", then "3€".
        return if (amount == 0f) {
                "0€"
            } else {
                if (amount < 1) {
                    "%.2f€".format(Locale("es", "ES"), amount)
                } else {
                    "%.2f".format(Locale("es", "ES"), amount)
                        .trimEnd('0')
                        .trimEnd(',') + "€"
                }
            }
    }
    fun getEuroFormatter(): (Float) -> (String) {
        return euroFormatter
    }

    /**
     * Calendar months are 0-based, hence the +1. getActualMaximum follows the real length of the
     * month, so a leap-year February gives ("01/02", "29/02").
     */
    fun getMonthRangeOf(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val firstDayOfMonth = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val month = calendar.get(Calendar.MONTH)+1
        val firstDay = String.format(Locale("es", "ES"), "%02d", firstDayOfMonth)
        val lastDay = String.format(Locale("es", "ES"), "%02d", lastDayOfMonth)
        val monthStr = String.format(Locale("es", "ES"), "%02d", month)

        return Pair("$firstDay/$monthStr", "$lastDay/$monthStr")
    }
    /**
     * The start is the first day of the month five months back and the end is the last day of the
     * current month, the same six months as getRecentMonthLabels. No year is included, so with
     * current month 03 the pair is ("01/10", "31/03").
     */
    fun getLastMonthsRange(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        calendar.run {
            add(Calendar.MONTH, -5)
        }

        val firstDayOfMonth = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH) + 1
        val firstDay = String.format(Locale("es", "ES"), "%02d", firstDayOfMonth)
        val monthStr = String.format(Locale("es", "ES"), "%02d", month)
        val mount = "$firstDay/$monthStr"

        val calendar2 = Calendar.getInstance()
        val lastDayOfMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH)
        val month2 = calendar2.get(Calendar.MONTH) + 1
        val lastDay2 = String.format(Locale("es", "ES"), "%02d", lastDayOfMonth)
        val monthString = String.format(Locale("es", "ES"), "%02d", month2)
        val lastMonth = "$lastDay2/$monthString"

        return Pair(mount, lastMonth)
    }

    /**
     * A null date gives 0; otherwise the day of month, 1 to 31, in the default time zone.
     */
    fun getDayOfDate(date: Date?): Int {
        if (date == null) return 0
        Calendar.getInstance().apply {
            time = date
            return get(Calendar.DAY_OF_MONTH)
        }
    }

    fun stringFromDate(date: Date, dateFormat: DateFormat): String? {
        return dateFormat.format(date)
    }

    fun getDayAndShortMonthFromDate(date: Date?): String {
        return if (date != null) {
            stringFromDate(date, getDayShortMonthFormat())?.replace(Regex("\\."), "")?.uppercase(Locale.getDefault()) ?: ""
        } else {
            ""
        }
    }

    private fun createFormat(pattern: String): SimpleDateFormat {
        // Every formatter uses the default locale read at creation time and the default time zone.
        return SimpleDateFormat(pattern, Locale.getDefault())
    }
}
