package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * The msisdn is required and non-null; it is the only field.
 */
data class CancelPortabilityCancellationRequest(
    @c_2("msisdn") val msisdn: String
)
