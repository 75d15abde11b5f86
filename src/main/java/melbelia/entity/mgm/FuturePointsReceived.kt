/*
 * Holds the points received for one referred msisdn and the date they were consolidated.
 */
package melbelia.entity.mgm

import java.util.Date

data class FuturePointsReceived(
    val msisdnReferred: String? = null,
    val receivedPoints: Float? = null,
    val dateConsolidate: Date? = null
)
