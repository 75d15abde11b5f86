package app.usecase

import melbelia.entity.FiberAvailable
import melbelia.entity.SubscriberContract
import melbelia.entity.Subscription

/**
 * Both lookups take a Subscription as their only input besides the continuation.
 */
interface FiberRepository {
    suspend fun getAvailableFibers(subscription: Subscription): List<FiberAvailable>

    suspend fun getSubcriberContract(subscription: Subscription): SubscriberContract
}
