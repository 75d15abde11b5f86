/*
 * Holds an invitation code and its expiration date, read from snake_case JSON keys, and passes
 * both unchanged to a MgmInvitationCodeInfo entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmInvitationCodeInfo
import java.util.Date

data class MgmInvitationCodeResponse(
    @SerializedName("expiration_date") val expirationDate: Date? = null,
    @SerializedName("invitation_code") val invitationCode: String? = null
) : AppApiResponse<MgmInvitationCodeInfo>() {
    /**
     * When either key is missing, the entity receives null for that value.
     */
    override fun map(): MgmInvitationCodeInfo = MgmInvitationCodeInfo(
        expirationDate,
        invitationCode
    )
}
