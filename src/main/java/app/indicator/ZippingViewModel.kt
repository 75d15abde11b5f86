/*
 * Forwards a zipping report to ZippingReportApi, sending only the subscription id and the item's
 * actionId.
 */
package app.indicator

import android.app.Application
import app.usecase.ZippingReportApi
import melbelia.entity.Subscription
import melbelia.entity.ZippingData
import melbelia.presentation.base.MelbeliaAppViewModel

class ZippingViewModel(
    app: Application,
    private val reportZippingUseCase: ZippingReportApi,
) : MelbeliaAppViewModel(app) {

    /**
     * Submit zipping report
     */
    fun submitZippingReport(subscription: Subscription, zippingData: ZippingData) {
        // The call runs through callSuspend, inherited from MelbeliaAppViewModel.
        callSuspend {
            reportZippingUseCase.reportZipping(subscription.id, zippingData.actionId)
        }
    }
}
