/*
 * Groups spend and earn movement lists with Float totals that are stored as given, not computed
 * here.
 */
package melbelia.entity.mgm

data class MgmLegacyHistoryInfo(
	val totalSpentData: Float? = null,
	val totalEarnData: Float? = null,
	val spendData: List<MgmLegacyHistoryDetail>? = null,
	val earnData: List<MgmLegacyHistoryDetail>? = null
)
