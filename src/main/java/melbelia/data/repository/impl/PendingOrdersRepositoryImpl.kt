package melbelia.data.repository.impl

import app.model.ChangeType
import app.net.api.PendingOrdersApi
import melbelia.data.repository.PendingOrdersRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.PendingOrder

class PendingOrdersRepositoryImpl(
    private val pendingOrdersApi: PendingOrdersApi
) : AppRepository(), PendingOrdersRepository{

    override suspend fun getPendingOrders(): List<PendingOrder> {
        return bg {
            // A false isSuccessful and a null body() both throw. This path uses manageGenericBundleError, not
            // the manageError used by the other repositories.
            pendingOrdersApi.getPendingOrders().execute().let { response ->
                response.body().takeIf{ response.isSuccessful }?.map()
                    ?: throw manageGenericBundleError(ChangeType.GET_PENDING_ORDERS, response.errorBody())
            }
        }
    }
}
