package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmCustomerInfo

/**
 * Every field defaults to null, so any key may be absent from the response.
 */
data class MgmCustomerInfoResponse(
    val msisdn: String? = null,
    @c_2("account_code") val accountCode: String? = null,
    @c_2("bank_account") val bankAccount: String? = null,
    @c_2("mgm_invitation_info")
    val mgmInvitationInfoResponse: MgmInvitationInfoResponse? = null,
    @c_2("mgm_prize_info") val mgmPrizeInfoResponse: MgmPrizeInfoResponse? = null,
    @c_2("mgm_invitation_code")
    val mgmInvitationCodeResponse: MgmInvitationCodeResponse? = null
) : AppApiResponse<MgmCustomerInfo>() {
    /**
     * A nested response is mapped only when present; otherwise its entity field is null, not an
     * empty object.
     */
    override fun map(): MgmCustomerInfo = MgmCustomerInfo(
        msisdn,
        accountCode,
        bankAccount,
        mgmInvitationInfoResponse?.map(),
        mgmPrizeInfoResponse?.map(),
        mgmInvitationCodeResponse?.map()
    )
}
