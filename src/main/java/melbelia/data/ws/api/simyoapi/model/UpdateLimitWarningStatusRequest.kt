/*
 * Request body whose properties serialize under the snake_case JSON keys limit_name, limit_value
 * and pay_type.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class UpdateLimitWarningStatusRequest(
    @SerializedName("limit_name")
    val limitName: String,
    @SerializedName("limit_value")
    val limitValue: Int,
    @SerializedName("pay_type")
    val paymentType: String
)
