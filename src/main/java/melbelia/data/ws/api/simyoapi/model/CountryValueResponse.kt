/*
 * Holds a single country entry whose code and description are copied directly into a CatalogValue.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.CatalogValue

data class CountryValueResponse(
    val code: String,
    val description: String
) : AppApiResponse<CatalogValue>() {
    override fun map(): CatalogValue =
        CatalogValue(code, description)
}
