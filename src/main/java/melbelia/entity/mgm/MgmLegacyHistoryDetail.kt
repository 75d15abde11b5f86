/*
 * One movement between a referred and a referral, with a Float amount, type and date.
 */
package melbelia.entity.mgm

import java.util.Date

data class MgmLegacyHistoryDetail(
	val referred: String? = null,
	val referral: String? = null,
	val data: Float? = null,
	val movementType: String? = null,
	val movementDate: Date? = null
)
