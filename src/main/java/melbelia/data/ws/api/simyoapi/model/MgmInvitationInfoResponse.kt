package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmInvitationInfo
import java.util.Date

data class MgmInvitationInfoResponse(
    @field:c_2("referral_init_date") val referralInitDate: Date? = null,
    @field:c_2("referral_end_date") val referralEndDate: Date? = null,
    @field:c_2("referral_number") val referralNumber: Int? = null,
    @field:c_2("referral_pending") val referralPending: Int? = null,
    @field:c_2("is_guru") val isGuru: Boolean? = null,
) : AppApiResponse<MgmInvitationInfo>() {

    /**
     * Missing counts become 0 and a missing guru flag becomes false, so callers cannot tell an
     * absent value from zero; both dates stay nullable.
     */
    override fun map(): MgmInvitationInfo = MgmInvitationInfo(
        referralInitDate = referralInitDate,
        referralEndDate = referralEndDate,
        referralNumber = referralNumber ?: 0,
        referralPending = referralPending ?: 0,
        isGuru = isGuru ?: false,
    )
}
