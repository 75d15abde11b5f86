package app.usecase

import melbelia.entity.ZippingData

interface ZippingPopupRepository {
    /**
     * subscriberId and payType are both Strings, so swapping them still compiles.
     */
    suspend fun getZippingPopups(subscriberId: String, payType: String): List<ZippingData>
}
