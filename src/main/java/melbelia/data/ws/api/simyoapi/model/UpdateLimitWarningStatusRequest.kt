package melbelia.data.ws.api.simyoapi.model

import serialization.JsonFieldName

/**
 * Request body; paymentType is sent under the JSON key pay_type.
 */
data class UpdateLimitWarningStatusRequest(
    @JsonFieldName("limit_name")
    val limitName: String,
    @JsonFieldName("limit_value")
    val limitValue: Int,
    @JsonFieldName("pay_type")
    val paymentType: String
)
