/*
 * Request body in which the product ids are serialized as a JSON array under "product_id".
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class ActivateBundleRequest(
    @SerializedName("product_id") val productID: List<String>
)
