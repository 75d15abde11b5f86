/*
 * Converts a Calendar to the Date instant it currently holds.
 */
package app.ui.dialog

import java.util.Calendar
import java.util.Date

fun Calendar.toDate(): Date = this.time
