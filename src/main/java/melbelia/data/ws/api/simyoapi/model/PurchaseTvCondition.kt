/*
 * Describes the conditions attached to a TV product; every JSON field is nullable.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class PurchaseTvCondition(
    @SerializedName("product_id") val productId: String?,
    @SerializedName("condition_title") val conditionTitle: String?,
    @SerializedName("condition_elements") val conditionElements: List<String>?
)
