package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the Rate Payment Info Payload
 */
data class RatePaymentInfo(@SerializedName("account_number") val accountNumber: String)
