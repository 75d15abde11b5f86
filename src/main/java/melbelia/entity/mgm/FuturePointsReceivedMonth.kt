/*
 * Groups FuturePointsReceived entries under one month number, together with that month's total
 * points.
 */
package melbelia.entity.mgm

data class FuturePointsReceivedMonth(
    val totalPointsMonth: Float? = null,
    val monthNumber: Int? = null,
    val futurePointsReceived: List<FuturePointsReceived>? = null
)
