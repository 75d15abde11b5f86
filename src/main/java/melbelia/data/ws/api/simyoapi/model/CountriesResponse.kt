/*
 * Wraps a list of country values and maps each one to a CatalogValue, keeping their order.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.CatalogValue

data class CountriesResponse(
    val values: List<CountryValueResponse>
) : AppApiResponse<List<CatalogValue>>() {
    override fun map(): List<CatalogValue> =
        values.map { it.map() }
}
