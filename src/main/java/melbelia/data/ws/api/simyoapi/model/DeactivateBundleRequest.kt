/*
 * Request body that Gson serializes with the product identifiers as a JSON array under product_id.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class DeactivateBundleRequest(
    @SerializedName("product_id") val productID: List<String>
)
