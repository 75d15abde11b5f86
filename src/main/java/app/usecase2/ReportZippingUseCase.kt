/*
 * Forwards a subscription id and a path to UtilsRepository's zipping report inside bg. The call
 * returns nothing, so callers get no result or status back.
 */
package app.usecase2

import app.usecase.ZippingReportApi
import melbelia.data.repository.UtilsRepository
import melbelia.entity.base.AppUseCase

class ReportZippingUseCase(
    private val utilsRepository: UtilsRepository
) : AppUseCase(), ZippingReportApi {
    override suspend fun reportZipping(subscriptionId: String, path: String) {
        bg {
            utilsRepository.reportZipping(subscriptionId, path)
        }
    }
}
