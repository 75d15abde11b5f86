package melbelia.data.ws.api.simyoapi.model

import json.JsonFieldName

/**
 * Request body that pairs a device token with a customer id.
 */
data class RegisterTokenRequest(
    @JsonFieldName("device_token")
    val deviceToken: String,
    @JsonFieldName("customer_id")
    val customerId: String,
)
