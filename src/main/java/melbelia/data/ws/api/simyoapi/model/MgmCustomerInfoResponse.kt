/*
 * Holds a customer's msisdn, account and bank details plus three nested sub-responses read from
 * snake_case JSON keys, and turns them into a MgmCustomerInfo entity by calling each nested
 * object's own map().
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmCustomerInfo

data class MgmCustomerInfoResponse(
    val msisdn: String? = null,
    @SerializedName("account_code") val accountCode: String? = null,
    @SerializedName("bank_account") val bankAccount: String? = null,
    @SerializedName("mgm_invitation_info")
    val mgmInvitationInfoResponse: MgmInvitationInfoResponse? = null,
    @SerializedName("mgm_prize_info") val mgmPrizeInfoResponse: MgmPrizeInfoResponse? = null,
    @SerializedName("mgm_invitation_code")
    val mgmInvitationCodeResponse: MgmInvitationCodeResponse? = null
) : AppApiResponse<MgmCustomerInfo>() {
    /**
     * Values are passed by position, so their order must match MgmCustomerInfo's constructor. A
     * missing nested object becomes null in the entity.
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
