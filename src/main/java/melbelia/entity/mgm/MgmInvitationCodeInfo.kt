/*
 * Holds an invitation code and its expiration date; both default to null.
 */
package melbelia.entity.mgm

import java.util.Date

data class MgmInvitationCodeInfo(
	val expirationDate: Date? = null,
	val invitationCode: String? = null
)
