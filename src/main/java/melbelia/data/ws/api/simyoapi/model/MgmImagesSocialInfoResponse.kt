/*
 * Maps one image group, a type string plus its list of links, straight into a MgmImagesSocialInfo,
 * keeping any nulls as they are.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmImagesSocialInfo

data class MgmImagesSocialInfoResponse(
    val imageType: String? = null,
    val imageLinks: List<String>? = null
) : AppApiResponse<MgmImagesSocialInfo>() {
    override fun map(): MgmImagesSocialInfo = MgmImagesSocialInfo(
        imageType,
        imageLinks
    )
}
