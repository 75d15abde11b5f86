/*
 * Reads the prize balances from JSON and passes them unchanged, nulls included, into MgmPrizeInfo
 * through map.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmPrizeInfo

/**
 * The JSON keys end in _points, while the properties are named in euros and megas. The rename
 * lives only in these SerializedName annotations. legacy_points is an Int; the other four values
 * are Floats.
 */
data class MgmPrizeInfoResponse(
    @field:SerializedName("next_received_points") val nextReceivedEuros: Float? = null,
    @field:SerializedName("bag_points") val bagEuros: Float? = null,
    @field:SerializedName("piggybank_points") val piggybankEuros: Float? = null,
    @field:SerializedName("un_monetized_piggy_bank_points") val unmonetizedPiggybankEuros: Float? = null,
    @field:SerializedName("legacy_points") val legacyMegas: Int? = null,
) : AppApiResponse<MgmPrizeInfo>() {

    override fun map(): MgmPrizeInfo = MgmPrizeInfo(
        nextReceivedEuros = nextReceivedEuros,
        bagEuros = bagEuros,
        piggybankEuros = piggybankEuros,
        unmonetizedPiggybankEuros = unmonetizedPiggybankEuros,
        legacyMegas = legacyMegas,
    )
}
