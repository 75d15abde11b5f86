/*
 * Fetches rate bundles for a subscription from ProductsRepository inside bg. The two methods
 * differ only in which product type they pass.
 */
package app.usecase2

import app.model.ProductType
import app.usecase.RateBundleRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Bundles
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class RateBundlesUseCaseImpl(private val productsRepository: ProductsRepository) : RateBundleRepository, AppUseCase() {
    override suspend fun getRateBundleList(subscription: Subscription): Bundles = bg {
        productsRepository.getRateBundleList(subscription, subscription.productType)
    }

    override suspend fun getRateBundleListPostpaid(subscription: Subscription): Bundles = bg {
        // Always requests CONTRATO bundles, whatever the subscription's own productType is.
        productsRepository.getRateBundleList(subscription, ProductType.CONTRATO)
    }
}
