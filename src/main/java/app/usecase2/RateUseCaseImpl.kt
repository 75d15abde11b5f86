/*
 * Changes a subscription's rate by passing the bundles to cancel and the bundles to add straight
 * to the products repository inside bg, with neither list filtered.
 */
package app.usecase2

import app.usecase.RateSwitchRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class RateUseCaseImpl(
    private val productsRepository: ProductsRepository
) : AppUseCase(), RateSwitchRepository {
    override suspend fun changeRate(subscription: Subscription, cancelBundleList: List<String>, newBundleList: List<String>) =
        bg { productsRepository.changeRate(subscription, cancelBundleList, newBundleList) }
}
