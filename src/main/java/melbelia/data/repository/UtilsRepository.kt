/*
 * Declares suspend calls to reset a password, check the app version, and fetch or report zipping
 * popups for a subscriber.
 */
package melbelia.data.repository

import melbelia.data.ws.api.utils.model.ResetPassRequest
import melbelia.entity.ResetPass
import melbelia.entity.VersionInfo
import melbelia.entity.ZippingData

interface UtilsRepository {
    suspend fun resetPassword(resetPassRequest: ResetPassRequest): ResetPass
    suspend fun checkAppVersion(): VersionInfo
    suspend fun getZippingPopups(subscriberId: String, payType: String): List<ZippingData>
    /**
     * Returns nothing, so the caller gets no data back from the report.
     */
    suspend fun reportZipping(subscriberId: String, actionId: String): Unit
}
