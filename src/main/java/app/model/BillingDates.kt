package app.model

import app.format.DateFormats
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Formats the period end date for the given billing day (1 or 20).
 *
 * Algorithm:
 * 1. Start from today (system default time zone).
 * 2. Take the cycle day in the current month as anchor.
 * 3. If the anchor is today or already passed, the period end is the day before next month's
 *    anchor; otherwise it is the day before the anchor.
 * 4. Finally, format with [DateFormats.fullDateFormat].
 */
fun formatPeriodEnd(cycleDay: Int): String {
    // Uses the system clock and zone, so results change at local midnight.
    val today = LocalDate.now()
    val currentDay = today.dayOfMonth

    // Determine the anchor (billing date) for the CURRENT month
    val anchor = today.withDayOfMonth(cycleDay)

    // Example with cycle day 20: on the 25th the period ends on the 19th of next month. On the
    // 10th it ends on the 19th of this month. Days 1 and 20 exist in every month, so
    // withDayOfMonth never throws for them.
    val finalPeriodEnd = if (anchor <= today) {
        anchor.plusMonths(1).minusDays(1)
    } else {
        anchor.minusDays(1)
    }

    return DateFormats.fullDateFormat.format(
        finalPeriodEnd
            .toDate()
    )
}

/**
 * Convenience wrapper for [BillingCycle]. Uses [BillingCycle.cycleDay] to format the
 * period end date.
 */
fun BillingCycle.formatPeriodEndFor(): String = formatPeriodEnd(cycleDay = this.cycleDay)

/**
 * Formats the next billing date for the given cycle day (1 or 20).
 *
 * If the cycle day is today or already passed, the next billing date is that day in the next
 * month; otherwise it is that day in the current month.
 */
fun formatNextBillingDate(cycleDay: Int): String {
    val today = LocalDate.now()

    // On the cycle day itself the next billing date is already next month, matching
    // formatPeriodEnd.
    val nextDate = if (cycleDay <= today.dayOfMonth) {
        today
            .plusMonths(1)
            .withDayOfMonth(cycleDay)
    } else {
        today.withDayOfMonth(cycleDay)
    }

    return DateFormats.fullDateFormat.format(nextDate.toDate())
}

/**
 * Convenience wrapper for [BillingCycle]. Uses [BillingCycle.cycleDay] to format the
 * next billing date.
 */
fun BillingCycle.formatNextBillingDateFor(): String = formatNextBillingDate(cycleDay = this.cycleDay)

/**
 * Helper to create a [app.model.BillingCycle] from an integer cycle day (1 or 20 expected).
 */
fun cycleOf(cycleDay: Int): BillingCycle = when (cycleDay) {
    // Any value other than 1, including 0 or negative, becomes TWENTY.
    1 -> BillingCycle.ONE
    else -> BillingCycle.TWENTY
}

/**
 * Utility to convert [LocalDate] to Java [Date] at the start of day in system default zone, for
 * formatting.
 */
private fun LocalDate.toDate(): Date = Date.from(
    atStartOfDay(ZoneId.systemDefault())
        .toInstant()
)
