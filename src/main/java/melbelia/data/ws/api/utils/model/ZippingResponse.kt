/*
 * Response holding a list of ZippingData pop-ups; map() returns that same list object.
 */
package melbelia.data.ws.api.utils.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ZippingData

open class ZippingResponse(
    val popUps: List<ZippingData>
) : AppApiResponse<List<ZippingData>>() {
    override fun map(): List<ZippingData> = popUps
}
