/*
 * Takes combo offers from the API as either nested fibers and bundles blocks or flat
 * available_fibers and available_bundles lists. It maps them to a single BundlesHiringCombo.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.BondHiringMobile
import melbelia.entity.BundlesHiringCombo

data class AvailableComboRSRDTO(
    val fibers: FibersBlockDTO? = null,
    val bundles: BundlesBlockDTO? = null,
    @SerializedName("available_fibers")
    val availableFibersFlat: List<AvailableFiberRSRDTO>? = null,
    @SerializedName("available_bundles")
    val availableBundlesFlat: List<BondHiringMobile>? = null
) : AppApiResponse<BundlesHiringCombo>() {

    /**
     * Each list falls back step by step, so the result never holds a null list. For example,
     * fibers present with a null availableFibers falls back to available_fibers, and if that is
     * missing too the result is an empty list.
     */
    override fun map(): BundlesHiringCombo {
        // Nested blocks take precedence over the flat lists
        val availableFibers = fibers?.availableFibers
            ?: availableFibersFlat
            ?: emptyList<AvailableFiberRSRDTO>()

        val availableBundles = bundles?.availableBundles
            ?: availableBundlesFlat
            ?: emptyList<BondHiringMobile>()

        // Default product ids come only from the nested blocks. They are null whenever those
        // blocks are absent, even when the flat lists are filled.
        return BundlesHiringCombo(
            availableFibers,
            availableBundles,
            fibers?.idProductDefault,
            bundles?.idProductDefault
        )
    }
}
