/*
 * Fetches a subscription's available fiber offers and its subscriber contract from
 * ProductsRepository. Each call runs inside bg and returns the repository's result unchanged.
 */
package app.usecase2

import app.usecase.FiberRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.FiberAvailable
import melbelia.entity.SubscriberContract
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class FiberUseCaseImpl(private val productsRepository: ProductsRepository) : FiberRepository, AppUseCase() {
    override suspend fun getAvailableFibers(subscription: Subscription): List<FiberAvailable> =
        bg { productsRepository.getAvailableFibers(subscription) }

    override suspend fun getSubcriberContract(subscription: Subscription): SubscriberContract =
        bg { productsRepository.getSubcriberContract(subscription) }
}
