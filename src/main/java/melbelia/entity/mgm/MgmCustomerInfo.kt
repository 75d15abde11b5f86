/*
 * Holds a customer's msisdn, accountCode and bankAccount together with optional invitation, prize
 * and invitation-code info, and every field defaults to null.
 */
package melbelia.entity.mgm

data class MgmCustomerInfo(
    val msisdn: String? = null,
    val accountCode: String? = null,
    val bankAccount: String? = null,
    val mgmInvitationInfo: MgmInvitationInfo? = null,
    val mgmPrizeInfo: MgmPrizeInfo? = null,
    val mgmInvitationCodeInfo: MgmInvitationCodeInfo? = null
)
