/*
 * Wraps a decoded list of limit warning sections as an API response whose map step returns that
 * list unchanged.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.config.LimitWarningSections

data class ElmeTraStatusResponse(
    val sectionsStatus: List<LimitWarningSections>
) : AppApiResponse<List<LimitWarningSections>>() {
    override fun map(): List<LimitWarningSections> {
        return sectionsStatus
    }

}
