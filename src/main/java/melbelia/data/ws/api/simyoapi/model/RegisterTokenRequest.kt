/*
 * Request body pairing a device token with a customer id, sent under device_token and customer_id.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class RegisterTokenRequest(
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("customer_id")
    val customerId: String,
)
