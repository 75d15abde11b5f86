/*
 * Adapts DataSubscriptionsRepository to DataSubscriptionsApi by forwarding the save, lookup and
 * delete calls straight to the repository, with no bg wrapper.
 */
package app.usecase2

import app.usecase.DataSubscriptionsApi
import melbelia.data.repository.DataSubscriptionsRepository
import melbelia.entity.DataSubscriptions
import melbelia.entity.base.AppUseCase
import kotlinx.coroutines.flow.Flow

class DataSubscriptionsUseCase(
    private val subscriptionRepository: DataSubscriptionsRepository
) : AppUseCase(), DataSubscriptionsApi {
    override suspend fun deleteAllDataSubscriptions() {
        subscriptionRepository.deleteAllDataSubscriptions()
    }

    override suspend fun deleteDataSubscriptions(subscriptions: DataSubscriptions) {
        subscriptionRepository.deleteDataSubscriptions(subscriptions)
    }

    /**
     * This does not suspend because it returns the repository's Flow as is, so the caller decides
     * when to collect. Emitted values may be null.
     */
    override fun getDataSubscriptions(id: Long): Flow<DataSubscriptions?> {
        return subscriptionRepository.getDataSubscriptions(id)
    }

    /**
     * Suspends until the repository's save returns, and passes the argument through unchanged.
     */
    override suspend fun saveDataSubscriptions(subscriptions: DataSubscriptions) {
        subscriptionRepository.saveDataSubscriptions(subscriptions)
    }
}
