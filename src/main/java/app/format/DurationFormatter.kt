/*
 * Turns counts of seconds into short duration labels; each function stands alone and keeps no
 * state. Only formatDuration reads unit words, from the app's plural resources through the given
 * Context; the others use fixed suffixes.
 */
package app.format

import melbelia.R

import android.content.Context
import java.text.DecimalFormat

object DurationFormatter {
    
    /**
     * DecimalFormat("#") rounds minutes half-even to a whole number: 90 s is 1.5 and gives "2min",
     * and 150 s is 2.5 and also gives "2min". Zero and negative input give "0seg".
     */
    fun formatSecondsShort(seconds: Long): String {
        val decimalFormat = DecimalFormat("#")

        return when {
            seconds <= 0 -> {
                "0seg"
            }
            seconds < 60 -> {
                "${decimalFormat.format(seconds)}seg"
            }
            else -> {
                "${decimalFormat.format(seconds / 60.0)}min"
            }
        }
    }

    /**
     * 3725 splits into 5 s and 62 minutes, then 2 m and 1 h, giving "1h 2m 5s". 125 gives "2m 5s"
     * and 0 gives "0s".
     */
    fun formatHms(seconds: Long): String {
        val sec = (seconds % 60).toInt()
        val minutes = (seconds / 60).toInt()
        val mins = minutes % 60
        val hours = minutes / 60

        return if (hours == 0) {
            if (mins == 0) {
                return "$sec" + "s"
            } else {
                return "$mins" + "m " + "$sec" + "s"
            }
        } else {
            return "$hours" + "h " + "$mins" + "m " + "$sec" + "s"
        }
    }

    fun formatMinutesOnly(seconds: Long, short: Boolean): String {
        // Integer division truncates: 119 gives "1", or "1MIN" when short is false.
        val minutes = (seconds / 60).toInt()
        return "$minutes" + if (short) "" else "MIN"
    }

    /**
     * 125 gives "2min5s" with no space, 45 gives "45s" and 60 gives "1min0s".
     */
    fun formatMinSec(seconds: Long): String {
        val minutes = (seconds / 60).toInt()
        val sec = (seconds % 60).toInt()

        if (seconds == 0L) {
            return "0min"
        }

        if (minutes == 0) {
            return "$sec" + "s"
        }

        return "$minutes" + "min" + "$sec" + "s"
    }

    fun formatHoursMinSec(seconds: Long): String {
        if (seconds == 0L) return "0min"
        val h = seconds/3600
        val m = seconds%3600 / 60
        val s = seconds%60

        // Zero parts are left out, and a space goes only between parts that are present: 3725
        // gives "1 h 2 min 5 seg" and 3605 gives "1 h 5 seg".
        var result = ""
        result += if (h > 0) "$h h" else ""
        result += if (m > 0 && h > 0) " " else ""
        result += if (m > 0) "$m min" else ""
        result += if (s > 0 && (m > 0 || h > 0)) " " else ""
        result += if (s > 0) "$s seg" else ""

        return result
    }

    /**
     * Same layout as formatHoursMinSec, but each unit word comes from the plural resources by its
     * own count and is written right after the number.
     */
    fun formatDuration(context: Context, seconds: Long): String {
        if (seconds == 0L) return "0" + context.resources.getQuantityString(R.plurals.minute, 0)
        val h = seconds/3600
        val m = seconds%3600 / 60
        val s = seconds%60

        val hour = context.resources.getQuantityString(R.plurals.hour, h.toInt())
        val minute = context.resources.getQuantityString(R.plurals.minute, m.toInt())
        val seg = context.resources.getQuantityString(R.plurals.second, s.toInt())

        var result = ""
        result += if (h > 0) "$h$hour" else ""
        result += if (m > 0 && h > 0) " " else ""
        result += if (m > 0) "$m$minute" else ""
        result += if (s > 0 && (m > 0 || h > 0)) " " else ""
        result += if (s > 0) "$s$seg" else ""

        return result
    }
}
