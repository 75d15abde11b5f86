/*
 * Holds the referral invitation data that Gson reads from JSON using the SerializedName keys, and
 * map turns it into the MgmInvitationInfo entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmInvitationInfo
import java.util.Date

data class MgmInvitationInfoResponse(
    @field:SerializedName("referral_init_date") val referralInitDate: Date? = null,
    @field:SerializedName("referral_end_date") val referralEndDate: Date? = null,
    @field:SerializedName("referral_number") val referralNumber: Int? = null,
    @field:SerializedName("referral_pending") val referralPending: Int? = null,
    @field:SerializedName("is_guru") val isGuru: Boolean? = null,
) : AppApiResponse<MgmInvitationInfo>() {

    /**
     * Absent counts become 0 and an absent is_guru becomes false, so the entity always gets
     * non-null values for these three fields. Both dates stay nullable and are passed on
     * unchanged.
     */
    override fun map(): MgmInvitationInfo = MgmInvitationInfo(
        referralInitDate = referralInitDate,
        referralEndDate = referralEndDate,
        referralNumber = referralNumber ?: 0,
        referralPending = referralPending ?: 0,
        isGuru = isGuru ?: false,
    )
}
