/*
 * Converts a list of social image responses into a read-only list of MgmImagesSocialInfo entities.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmImagesSocialInfo

data class MgmImagesInfoResponse(
    val images: List<MgmImagesSocialInfoResponse>? = null
) : AppApiResponse<List<MgmImagesSocialInfo>>() {
    override fun map(): List<MgmImagesSocialInfo> {
        val images = mutableListOf<MgmImagesSocialInfo>()
        // A null images list yields an empty list, never null, and the output keeps the input
        // order.
        this.images?.forEach {
            images.add(it.map())
        }
        return images.toList()
    }
}
