package app.usecase2

import app.usecase.LimitWarningUpdater
import melbelia.data.repository.ProductsRepository
import melbelia.data.ws.api.simyoapi.model.UpdateLimitWarningStatusRequest
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class UpdateLimitWarningStatusUseCase(
    private val repository: ProductsRepository) : AppUseCase(), LimitWarningUpdater {

    override suspend fun updateLimitWarningStatus(limitName: String, limitValue: Int, subscription: Subscription): Boolean {
        return bg {
            // The payment type comes from the subscription, not the caller; limit name, limit value and
            // payment type are passed positionally in this order.
            val body = UpdateLimitWarningStatusRequest(
                limitName,
                limitValue,
                subscription.paymentType
            )
            repository.updateLimitWarningStatus(subscription, body)
        }
    }
}
