/*
 * Implements ExpiredBundlesApi by asking ProductsRepository, inside bg, for the expired bundles of
 * the given subscription and returning that list.
 */
package app.usecase2

import app.usecase.ExpiredBundlesApi
import melbelia.data.repository.ProductsRepository
import melbelia.entity.ExpiredBundle
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class ExpiredBundlesUseCase(
    private val productsRepository: ProductsRepository
) : AppUseCase(), ExpiredBundlesApi {
    override suspend fun getExpiredBundles(subscription: Subscription): List<ExpiredBundle> {
        return bg { productsRepository.getExpiredBundles(subscription) }
    }
}
