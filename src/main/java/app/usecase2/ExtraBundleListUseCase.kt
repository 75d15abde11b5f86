/*
 * Implements ExtraBundlesApi: the extra bundle list for a subscription comes from
 * ProductsRepository through bg, as BundlesGroup entries returned unchanged.
 */
package app.usecase2

import app.usecase.ExtraBundlesApi
import melbelia.data.repository.ProductsRepository
import melbelia.entity.BundlesGroup
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class ExtraBundleListUseCase(
    private val productsRepository: ProductsRepository
) : AppUseCase(), ExtraBundlesApi {
    override suspend fun getExtraBundleList(subscription: Subscription): List<BundlesGroup> {
        return bg { productsRepository.getExtraBundleList(subscription) }
    }
}
