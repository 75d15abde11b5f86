/*
 * Date extensions read fields through a fresh Calendar in the default time zone and locale;
 * formatLongDate spells the month name with literal 'de' separators.
 */
package app.ui.dialog

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.getYearNumber(): Int = this.toCalendar().get(Calendar.YEAR)

fun Date.getDayOfMonth() =  this.toCalendar().get(Calendar.DAY_OF_MONTH)

/**
 * Calendar months count from 0, so January yields 1 and December 12.
 */
fun Date.getMonthNumber(): Int = this.toCalendar().get(Calendar.MONTH) + 1

fun Date.getMonthName(): String? = this.toCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }

fun Date.format(dateFormat: DateFormat): String = dateFormat.format(this)

fun Date.formatLongDate(): String {
    val formatter = SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale.getDefault())
    return formatter.format(this)
}
