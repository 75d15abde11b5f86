/*
 * Holds referral start and end dates, referral and pending counts, and a guru flag, all nullable.
 */
package melbelia.entity.mgm

import java.util.Date

data class MgmInvitationInfo(
	val referralInitDate: Date? = null,
	val referralEndDate: Date? = null,
	val referralNumber: Int? = null,
	val referralPending: Int? = null,
	val isGuru: Boolean? = null
)
