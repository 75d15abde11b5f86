/*
 * Pairs a points total kept as text with an optional FuturePointsReceivedMonth list.
 */
package melbelia.entity.mgm

data class MgmYouWillReceivePointsInfo (
        val totalPoints: String? = null,
        val futurePointsReceivedMonths: List<FuturePointsReceivedMonth>? = null
)
