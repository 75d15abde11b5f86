package app.usecase

import melbelia.entity.ZippingData

interface ZippingPopupRepository {
    /**
     * first and second are both Strings, so swapping them still compiles.
     */
    suspend fun getZippingPopups(first: String, second: String): List<ZippingData>
}
