/*
 * Defines the app-side portability model and turns the simyoapi responses into app entities
 * through the map extensions.
 */
package melbelia.entity

import melbelia.data.ws.api.simyoapi.model.PortabilityCancellationResponse
import melbelia.data.ws.api.simyoapi.model.PortabilityResponse

data class Portability(
    val msisdn: String?,
    val state: String?,
    val portabilityId: String?,
    val cancellationId: String?,
    val cancellable: Boolean,
)

/**
 * A missing cancellable flag becomes false, so callers always get a non-null Boolean.
 */
fun PortabilityResponse.map(): Portability = Portability(
    msisdn = msisdn,
    state = state,
    portabilityId = portabilityId,
    cancellationId = cancellationId,
    cancellable = cancellable ?: false,
)

/**
 * Only the cancellation identifier is carried over.
 */
fun PortabilityCancellationResponse.map(): PortabilityCancellation = PortabilityCancellation(
    cancellationId = cancellationId,
)
