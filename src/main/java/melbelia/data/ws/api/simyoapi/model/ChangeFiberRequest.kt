/*
 * Request body for a fiber change: the product ids to buy are required, while the ids to notify
 * and the pin code may be null.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class ChangeFiberRequest(
     @SerializedName("new_products_id") val productIdsToBuy: List<String>,
     @SerializedName("old_products_id") val productIdsToNotify: List<String>? = null,
     @SerializedName("pin_code") val pinCode: String? = null,
)
