package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Represents the Rate Payment Info Payload
 */
internal data class RatePaymentInfo(@c_2("account_number") val accountNumber: String)
