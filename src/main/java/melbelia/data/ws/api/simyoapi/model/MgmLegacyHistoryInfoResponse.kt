package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmLegacyHistoryInfo

/**
 * Each list entry is mapped with MgmLegacyHistoryDetailInfoResponse.map(), while both totals are
 * passed through as sent and never recomputed from the entries.
 */
data class MgmLegacyHistoryInfoResponse(
    @field:c_2("total_spend_data") val totalSpendData: Float? = null,
    @field:c_2("total_earn_data") val totalEarnData: Float? = null,
    @field:c_2("spend_data") val spendData: List<MgmLegacyHistoryDetailInfoResponse>? = null,
    @field:c_2("earn_data") val earnData: List<MgmLegacyHistoryDetailInfoResponse>? = null,
) : AppApiResponse<MgmLegacyHistoryInfo>() {

    // Missing lists are mapped to empty lists
    override fun map(): MgmLegacyHistoryInfo = MgmLegacyHistoryInfo(
        totalSpendData = totalSpendData,
        totalEarnData = totalEarnData,
        spendData = spendData.orEmpty().map { it.map() }.toList(),
        earnData = earnData.orEmpty().map { it.map() }.toList(),
    )
}
