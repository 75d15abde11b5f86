/*
 * Implements BundleActivationRepository by passing the subscription and the whitelist of bonds to
 * ProductsRepository.activateBundleList inside the inherited bg call, and returns its Boolean
 * result unchanged.
 */
package app.usecase2

import app.usecase.BundleActivationRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Bond
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class ActivateBundleListUseCase(
    private val productsRepository: ProductsRepository
) : AppUseCase(), BundleActivationRepository {
    override suspend fun activateBundleList(subscription: Subscription, whitelist: List<Bond>): Boolean {
        return bg {
            productsRepository.activateBundleList(subscription, whitelist)
        }
    }
}
