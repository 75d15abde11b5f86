/*
 * Holds the identifier of a portability cancellation, which may be null.
 */
package melbelia.entity

data class PortabilityCancellation(
    val cancellationId: String?,
)
