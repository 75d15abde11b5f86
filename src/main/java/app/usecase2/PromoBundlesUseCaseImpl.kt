/*
 * Implements getBundleList by forwarding the subscription to ProductsRepository's
 * getPromoBundleList inside bg.
 */
package app.usecase2

import app.usecase.BundleListRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Bond
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class PromoBundlesUseCaseImpl(private val productsRepository: ProductsRepository) : BundleListRepository, AppUseCase() {
    override suspend fun getBundleList(subscription: Subscription): List<Bond> =
        bg { productsRepository.getPromoBundleList(subscription) }
}
