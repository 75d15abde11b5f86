/*
 * Wraps an optional list of MgmImagesSocialInfo so kotlinx.serialization can encode and decode it.
 */
package melbelia.entity.mgm

import kotlinx.serialization.Serializable

@Serializable
data class ImagesResponse(
    val images: List<MgmImagesSocialInfo>? = null
)
