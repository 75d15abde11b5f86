package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Every field is nullable, so a null cancellable is distinct from false.
 */
data class PortabilityResponse(
    @c_2("msisdn")
    val msisdn: String?,
    @c_2("state")
    val state: String?,
    @c_2("portability_id")
    val portabilityId: String?,
    @c_2("cancellation_id")
    val cancellationId: String?,
    @c_2("cancellable")
    val cancellable: Boolean?,
)
