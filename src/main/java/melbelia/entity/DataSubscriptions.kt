/*
 * Stores subscriptions as one string plus the selected subscription's id. The id defaults to 0,
 * but both strings must be passed explicitly.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class DataSubscriptions(
    val id: Long = 0,
    @SerializedName("jsonSubscriptions")
    val jsonSubscriptions: String?,
    @SerializedName("selectedSubscriptionId")
    val selectedSubscriptionId: String?
)
