/*
 * Wraps the legacy history totals and two lists of movements, one spent and one earned. map
 * converts each nested MgmLegacyHistoryDetailInfoResponse through its own map and builds
 * MgmLegacyHistoryInfo from the results.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmLegacyHistoryInfo

/**
 * The totals are copied as sent and stay nullable; they are not recomputed from the lists. The
 * spend total is passed to the entity's totalSpentData parameter.
 */
data class MgmLegacyHistoryInfoResponse(
    @field:SerializedName("total_spend_data") val totalSpendData: Float? = null,
    @field:SerializedName("total_earn_data") val totalEarnData: Float? = null,
    @field:SerializedName("spend_data") val spendData: List<MgmLegacyHistoryDetailInfoResponse>? = null,
    @field:SerializedName("earn_data") val earnData: List<MgmLegacyHistoryDetailInfoResponse>? = null,
) : AppApiResponse<MgmLegacyHistoryInfo>() {

    // Missing lists are mapped to empty lists
    override fun map(): MgmLegacyHistoryInfo = MgmLegacyHistoryInfo(
        totalSpentData = totalSpendData,
        totalEarnData = totalEarnData,
        spendData = spendData.orEmpty().map { it.map() }.toList(),
        earnData = earnData.orEmpty().map { it.map() }.toList(),
    )
}
