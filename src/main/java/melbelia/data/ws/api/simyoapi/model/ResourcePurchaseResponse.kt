/*
 * Response body holding only the string read from order_id.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class ResourcePurchaseResponse(
    @SerializedName("order_id")
    val orderId: String,
)
