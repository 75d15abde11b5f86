/*
 * Carries one movement entry of the legacy history as read from JSON. map copies it field by field
 * into MgmLegacyHistoryDetail.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmLegacyHistoryDetail
import java.util.Date

/**
 * Only movement_type and movement_date need SerializedName, because their JSON keys differ from
 * the property names.
 */
data class MgmLegacyHistoryDetailInfoResponse(
    val referred: String? = null,
    val referral: String? = null,
    val data: Float? = null,
    @field:SerializedName("movement_type") val movementType: String? = null,
    @field:SerializedName("movement_date") val movementDate: Date? = null,
) : AppApiResponse<MgmLegacyHistoryDetail>() {

    /**
     * Every field, null included, is passed through as is. No defaults are filled in here, unlike
     * the zero and false defaults in MgmInvitationInfoResponse.
     */
    override fun map(): MgmLegacyHistoryDetail = MgmLegacyHistoryDetail(
        referred = referred,
        referral = referral,
        data = data,
        movementType = movementType,
        movementDate = movementDate,
    )
}
