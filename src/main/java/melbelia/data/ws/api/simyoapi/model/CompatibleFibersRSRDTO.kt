/*
 * Response DTO whose map() unwraps the parsed compatible_product_ids array into a plain list of
 * product ID strings.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse

data class CompatibleFibersRSRDTO(
    @field:SerializedName(value = "compatible_product_ids") val compatibleProductIds: List<String>
) : AppApiResponse<List<String>>() {
    override fun map(): List<String> = compatibleProductIds
}
