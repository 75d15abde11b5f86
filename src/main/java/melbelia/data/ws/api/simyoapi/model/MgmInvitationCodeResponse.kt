package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmInvitationCodeInfo
import java.util.Date

data class MgmInvitationCodeResponse(
    @c_2("expiration_date") val expirationDate: Date? = null,
    @c_2("invitation_code") val invitationCode: String? = null
) : AppApiResponse<MgmInvitationCodeInfo>() {
    /**
     * The expiration date is passed on without checking whether it has already passed.
     */
    override fun map(): MgmInvitationCodeInfo = MgmInvitationCodeInfo(
        expirationDate,
        invitationCode
    )
}
