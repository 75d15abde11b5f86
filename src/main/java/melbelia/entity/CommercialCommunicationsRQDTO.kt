/*
 * Wraps a single boolean saying whether commercial communications are allowed.
 */
package melbelia.entity

data class CommercialCommunicationsRQDTO(
    val allow_commercial_communications: Boolean
)
