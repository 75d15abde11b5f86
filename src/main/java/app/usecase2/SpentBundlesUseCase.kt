/*
 * Returns the spent bundles of a subscription exactly as the products repository provides them,
 * with the call wrapped in bg.
 */
package app.usecase2

import app.usecase.SpentBundlesRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.SpentBundle
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class SpentBundlesUseCase(private val productsRepository: ProductsRepository) : AppUseCase(), SpentBundlesRepository {

    override suspend fun getSpentBundles(subscription: Subscription): List<SpentBundle> =
        bg { productsRepository.getSpentBundles(subscription) }
}
