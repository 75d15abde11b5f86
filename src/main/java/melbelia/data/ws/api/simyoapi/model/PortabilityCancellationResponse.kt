package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * cancellationId is nullable, so callers must handle a missing id.
 */
data class PortabilityCancellationResponse(
    @c_2("cancellationId")
    val cancellationId: String?,
)
