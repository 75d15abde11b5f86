/*
 * Shared helpers for the usage widget: they turn byte counts, seconds, percentages, dates and
 * prices into display text, check connectivity, map rate names and switch widget layouts. All byte
 * helpers use binary units (1 KB = 1024 bytes) and pick the largest unit not above the value. The
 * spend helpers are the exception: they take the unit from the limit and express spend in it.
 * DecimalFormat built without explicit symbols follows the device locale, so its decimal separator
 * may be a comma. Each widget helper changes visibilities on the given RemoteViews and then pushes
 * them with updateAppWidget.
 */
package usage

import melbelia.R

import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.RemoteViews
import melbelia.presentation.base.AppApplication
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Throws ClassCastException if the application context is not AppApplication.
 */
internal fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = (applicationContext as AppApplication)
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    // Only Wi-Fi or cellular transports count, so a network carried by any other transport alone
    // returns false.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}

internal fun formatBytes(bytes: Long?): String {
    val KB: Double = 1024.0
    val MB = KB * KB
    val GB = MB * KB
    val TB = GB * KB

    val df = DecimalFormat("#.##")
    if (bytes == null) return "0"
    return when {
        bytes < KB -> "${bytes}B"
        // This is integer division by 1024, so 1536 bytes gives "1KB" with no fraction.
        bytes < MB -> "${bytes / KB.toLong()}KB"
        bytes < GB -> {
            val mb = bytes / MB
            // Whole values print without decimals; otherwise up to two rounded decimals are shown,
            // so 1.5 MiB gives "1.5MB" (or "1,5MB" under a comma locale).
            if (mb % 1 == 0.0) "${mb.toLong()}MB" else "${df.format(mb)}MB"
        }
        bytes < TB -> {
            val gb = bytes / GB
            if (gb % 1 == 0.0) "${gb.toLong()}GB" else "${df.format(gb)}GB"
        }
        else -> {
            val tb = bytes / TB
            if (tb % 1 == 0.0) "${tb.toLong()}TB" else "${df.format(tb)}TB"
        }
    }
}

internal fun formatBytesAddicional(bytes: Long?): String {
    val KB: Double = 1024.0
    val MB = KB * KB
    val GB = MB * KB
    val TB = GB * KB

    val df = DecimalFormat("#.##")
    return when {
        // Null and zero both read as "0 MB" rather than bytes.
        bytes == null || bytes == 0L -> "0 MB"
        bytes < KB -> "${bytes} B"
        bytes < MB -> {
            val kb = bytes / KB
            if (kb % 1 == 0.0) "${kb.toLong()} KB" else "${df.format(kb)} KB"
        }
        bytes < GB -> {
            val mb = bytes / MB
            if (mb % 1 == 0.0) "${mb.toLong()} MB" else "${df.format(mb)} MB"
        }
        bytes < TB -> {
            val gb = bytes / GB
            if (gb % 1 == 0.0) "${gb.toLong()} GB" else "${df.format(gb)} GB"
        }
        else -> {
            val tb = bytes / TB
            if (tb % 1 == 0.0) "${tb.toLong()} TB" else "${df.format(tb)} TB"
        }
    }
}

/**
 * Returns the unit and the rounded number separately.
 */
internal fun formatBytesAddicionalSeparate(bytes: Long?): Pair<String, Double> {
    val KB: Double = 1024.0
    val MB = KB * KB
    val GB = MB * KB
    val TB = GB * KB

    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    return when {
        bytes == null || bytes == 0L -> Pair("MB", 0.0)
        bytes < KB -> Pair("B", bytes.toDouble())
        bytes < MB -> {
            val kb = bytes / KB
            // 1536 bytes gives ("KB", 1.5); 1 KiB exactly gives ("KB", 1.0).
            Pair("KB", if (kb % 1 == 0.0) kb.toLong().toDouble() else df.format(kb).toDouble())
        }

        bytes < GB -> {
            val mb = bytes / MB
            Pair("MB", if (mb % 1 == 0.0) mb.toLong().toDouble() else df.format(mb).toDouble())
        }

        bytes < TB -> {
            val gb = bytes / GB
            Pair("GB", if (gb % 1 == 0.0) gb.toLong().toDouble() else df.format(gb).toDouble())
        }

        else -> {
            val tb = bytes / TB
            Pair("TB", if (tb % 1 == 0.0) tb.toLong().toDouble() else df.format(tb).toDouble())
        }
    }
}

internal fun formatBytesShort(bytes: Long?): String {
    val KB: Double = 1024.0
    val MB = KB * KB
    val GB = MB * KB
    val TB = GB * KB

    val df = DecimalFormat("#.#")
    // DOWN truncates instead of rounding, so 1.99 MiB shows as "1.9MB", never "2MB".
    df.roundingMode = RoundingMode.DOWN
    if (bytes == null) return "0"
    return when {
        bytes < KB -> "${bytes}B"
        bytes < MB -> "${bytes / KB.toLong()}KB"
        bytes < GB -> {
            val mb = bytes / MB
            if (mb == mb.toLong().toDouble()) "${mb.toLong()}MB" else "${df.format(mb)}MB"
        }
        bytes < TB -> {
            val gb = bytes / GB
            if (gb == gb.toLong().toDouble()) "${gb.toLong()}GB" else "${df.format(gb)}GB"
        }
        else -> {
            val tb = bytes / TB
            if (tb == tb.toLong().toDouble()) "${tb.toLong()}TB" else "${df.format(tb)}TB"
        }
    }
}

internal fun formatSeconds(seconds: Long?): String {
    val df = DecimalFormat("#.##")
    if (seconds == null) return "0MIN"
    if (seconds == 0L) return "0MIN"
    if (seconds < 60) return "${seconds}S"
    val minutes = seconds.toDouble() / 60
    // Minutes are shown as a decimal, not minutes and seconds: 90 seconds gives "1.5MIN".
    return if (minutes % 1 == 0.0) "${minutes.toLong()}MIN" else "${df.format(minutes)}MIN"
}

internal fun formatSecondsInt(seconds: Long?): String {
    val df = DecimalFormat("#.##")
    if (seconds == null) return "0"
    return when{
        // Anything under a minute rounds away to "0", which has no unit suffix.
        seconds<60-> "0"
        else -> {
            val minutes = seconds.toDouble() / 60
            if (minutes % 1 == 0.0) minutes.toLong().toString() else df.format(minutes).toString()
        }
    }
}

/**
 * Shows spend in the unit of the limit, with no space before the unit. With spend 512 MiB and a 2
 * GiB limit, the unit is GB and the result is "0.5GB".
 */
internal fun formatSpendBytes(spend: Long?, limit: Long?): String {
    val KB: Double = 1024.0
    val MB = KB * KB
    val GB = MB * KB
    val TB = GB * KB
    val df = DecimalFormat("#.##")
    df.roundingMode = RoundingMode.DOWN
    // Negative spend is clamped to 0; a null spend stays null and falls through to "0 B".
    val spendVal = if ((spend ?: 0) < 0) 0L else spend
    return if (limit != null) {
        val unit = when {
            limit < KB -> "B"
            limit < MB -> "KB"
            limit < GB -> "MB"
            limit < TB -> "GB"
            else -> "TB"
        }
        if (spendVal != null) {
            // The unit text is appended after formatUnit, which returns only the number.
            formatUnit(KB, MB, GB, TB, df, spendVal, unit).plus(unit)
        } else {
            "0 B"
        }
    } else {
        "0 B"
    }
}

/**
 * Gives "spend/limit" in the limit's unit: spend 1 GiB and limit 4 GiB give "1/4GB". A null spend
 * gives only the limit text, and a null limit gives "0".
 */
internal fun formatSpendAndLimitsBytes(spend: Long?, limit: Long?): String {
    val KB: Double = 1024.0
    val MB = KB * KB
    val GB = MB * KB
    val TB = GB * KB
    val df = DecimalFormat("#.##")
    val spendVal = if ((spend ?: 0) < 0) 0L else spend
    return if (limit != null) {
        val unit = when {
            limit < KB -> "B"
            limit < MB -> "KB"
            limit < GB -> "MB"
            limit < TB -> "GB"
            else -> "TB"
        }
        // Limit and spend share the same df, so both use up to two rounded decimals.
        val limitFormatted = df.format(toUnitValue(KB, MB, GB, TB, limit, unit)).plus(unit)
        if (spendVal != null) {
            val spendFormatted = df.format(toUnitValue(KB, MB, GB, TB, spendVal, unit))
            "$spendFormatted/$limitFormatted"
        } else {
            limitFormatted
        }
    } else {
        "0"
    }
}

/**
 * Divides by the factor for the given unit name; an unknown name returns 0.0.
 */
internal fun toUnitValue(
    KB: Double, MB: Double, GB: Double, TB: Double,
    value: Long, unit: String
): Double {
    val divisor = when (unit) {
        "B" -> 1.0
        "KB" -> KB
        "MB" -> MB
        "GB" -> GB
        "TB" -> TB
        else -> return 0.0
    }
    return value / divisor
}

internal fun formatUnit(
    KB: Double,
    MB: Double,
    GB: Double,
    TB: Double,
    df: DecimalFormat,
    spend: Long,
    unit: String
): String {
    val spendInUnit = when (unit) {
        "B" -> spend.toDouble()
        "KB" -> spend / KB
        "MB" -> spend / MB
        "GB" -> spend / GB
        "TB" -> spend / TB
        else -> return "0"
    }

    // Only GB and TB keep decimals through df; smaller units are truncated to an integer, so 1.5
    // MiB in unit MB gives "1".
    return if (unit == "GB" || unit == "TB") {
        df.format(spendInUnit)
    } else {
        spendInUnit.toInt().toString()
    }
}

internal fun newFormatSecondsAdditional(seconds: Long?): String {
    val df = DecimalFormat("#.##")
    if (seconds == null || seconds == 0L) return "0 MIN"
    return when {
        // Shows at most two parts and drops the rest: 3725 seconds gives "1H 2MIN" and 125 gives
        // "2MIN 5SEG".
        seconds >= 3600 -> "${seconds / 3600}H ${(seconds % 3600) / 60}MIN"
        seconds >= 60 -> "${seconds / 60}MIN ${seconds % 60}SEG"
        else -> "${seconds}SEG"
    }
}

internal fun currentDateTime(): String {
    // There are two spaces between the date and the time.
    val sdf = SimpleDateFormat("dd/MM/yyyy  HH:mm", Locale.getDefault())
    return sdf.format(Date())
}

internal fun currentTimeDayMonth(): String {
    val sdf = SimpleDateFormat("HH:mm dd/MM", Locale.getDefault())
    return sdf.format(Date())
}

/**
 * Calendar.MONTH is zero-based, so March returns 2. Text that doesn't match yyyy-MM-dd makes parse
 * throw ParseException.
 */
internal fun parseMonth(dateString: String): Int {
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val date = sdf.parse(dateString)
    calendar.time = date
    return calendar.get(Calendar.MONTH)
}

internal fun convertDateFormatDsMm(isoDate: String?): String {
    val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val customFormat = SimpleDateFormat("dd/MM", Locale.getDefault())
    // A null input becomes the text "null", fails to parse, and throws ParseException.
    val date = isoFormat.parse(isoDate.toString())
    return customFormat.format(date)
}

/**
 * The month is zero-based, and the year and time of day stay at their current values. Calendar is
 * lenient by default, so a day beyond the month's length rolls into the next month.
 */
internal fun dateForMonthDay(month: Int, day: Int): String {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, day)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return dateFormat.format(calendar.time)
}

/**
 * Truncates toward zero, so 1 of 3 gives 33. A zero or negative total gives 0, and used above
 * total gives more than 100.
 */
internal fun percentOf(used: Long, total: Long): Int {
    if (total <= 0L) return 0
    return (used.toDouble() / total.toDouble() * 100.0).toInt()
}

internal fun percentString(used: Long, total: Long): String {
    // Negative usage counts as zero
    val safeUsed = if (used < 0.0) 0L else used
    val percent = percentOf(safeUsed, total)
    return "$percent" + "%"
}

// SHA-256 of the number followed by the msisdn; the first four bytes form the result
internal fun hashMsisdn(salt: Int, msisdn: String): Int {
    val input = salt.toString() + msisdn
    val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
    // Folds the first four digest bytes big-endian into an Int; when the top bit of the first byte
    // is set, the result is negative.
    return (bytes.slice(0..3).fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) })
}

internal fun rateTypeLabel(cadena: String, context: Context): String {
    val esPrepago = cadena.contains("Prepago", ignoreCase = true)
    val esContrato = cadena.contains("Contrato", ignoreCase = true)
    val esFibra = cadena.contains("Fibra", ignoreCase = true)

    // Checks run in order, so a string containing both "Prepago" and "Contrato" is labelled
    // prepaid. No match gives an empty string.
    return when {
        esPrepago -> context.getString(R.string.widget_prepaid)
        esContrato -> context.getString(R.string.widget_postpaid)
        esFibra -> context.getString(R.string.widget_fibra)
        else -> {""}
    }
}

internal fun hideWidgetSpinner(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
    views.setViewVisibility(R.id.layout_spinner_widget, View.GONE)
    views.setViewVisibility(R.id.layout_welcome_widget_logged, View.VISIBLE)
    // Visibility changes only reach the widget once updateAppWidget is called with the modified
    // views.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

internal fun showWidgetUsage(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
    views.setViewVisibility(R.id.layout_no_usage_available_widget, View.GONE)
    views.setViewVisibility(R.id.layout_usage_available_widget, View.VISIBLE)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

internal fun showWidgetSpinner(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
    views.setViewVisibility(R.id.layout_spinner_widget, View.VISIBLE)
    views.setViewVisibility(R.id.layout_welcome_widget_logged, View.GONE)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

internal fun showWidgetNoUsage(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
    views.setViewVisibility(R.id.layout_no_usage_available_widget, View.VISIBLE)
    views.setViewVisibility(R.id.layout_usage_available_widget, View.GONE)
    // The bar is hidden as well; showWidgetUsage does not make it visible again.
    views.setViewVisibility(R.id.widget_bar_none, View.GONE)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

internal fun filterTypeRateRest(context: Context, typeRate: String?): String {
    if (typeRate.isNullOrBlank()) return "0GB + 0MIN"

    val result = typeRate.trim()
    val esPrepago = result.contains("Prepago", ignoreCase = true)
    val esContrato = result.contains("Contrato", ignoreCase = true)
    val esFibra = result.contains("Fibra", ignoreCase = true)

    // Only the first matching keyword is removed, with all its occurrences and ignoring case:
    // "Contrato 10GB" becomes "10GB", but "Prepago Fibra X" becomes "Fibra X".
    val cleanedResult = when {
        esPrepago -> result.replace("Prepago", "", ignoreCase = true)
        esContrato -> result.replace("Contrato", "", ignoreCase = true)
        esFibra -> result.replace("Fibra", "", ignoreCase = true)
        else -> result
    }.trim()

    // A name that is empty after cleaning, or just "tarifa base" with or without a final dot,
    // falls back to the default text.
    return if (cleanedResult.isEmpty() || cleanedResult.equals("tarifa base", ignoreCase = true) ||
        cleanedResult.equals("tarifa base.", ignoreCase = true)
    ) {
        "0GB + 0MIN"
    } else {
        cleanedResult
    }
}

// Integer part with a comma and the decimals, dropped when they are "00" or the integer part has four digits
internal fun formatAmount(value: Double): String {
    val (integerPart, decimalPart) = splitPriceParts(value)
    // 12.5 gives "12,5" and 12.34 gives "12,34". 7.0 gives "7" and 1234.56 gives "1234".
    if (decimalPart != "00" && integerPart.length != 4) {
        if (integerPart.length == 3) {
            // A three-digit integer part keeps one decimal, cut off rather than rounded, so 123.45
            // gives "123,4".
            return "$integerPart,${decimalPart[0]}"
        }
        if (decimalPart.length > 1 && decimalPart[1] == '0') {
            return "$integerPart,${decimalPart[0]}"
        }
        return "$integerPart,$decimalPart"
    }
    return integerPart
}

// Integer part and the two rounded decimal digits, zero-padded
internal fun splitPriceParts(value: Double): Pair<String, String> {
    // rint rounds half to even. When the fraction rounds to 100 cents, that carry goes into the
    // integer part: 2.999 gives ("3", "00").
    val cents = Math.rint((value - Math.floor(value)) * 100).toInt()
    val integerPart = (Math.floor(value).toInt() + cents / 100).toString()
    val decimalPart = (cents % 100).toString().padStart(2, '0')
    return Pair(integerPart, decimalPart)
}
