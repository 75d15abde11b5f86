/*
 * Fetches the roaming status of a subscription per rate type from the products repository, wrapped
 * in bg, and returns the map unchanged.
 */
package app.usecase2

import app.usecase.RoamingStatusRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Bond
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class RoamingStatusUseCase(private val productsRepository: ProductsRepository) :
    AppUseCase(), RoamingStatusRepository {

    override suspend fun getRoamingStatus(subscription: Subscription): Map<Bond.RateType, Boolean> =
        bg { productsRepository.getRoamingStatus(subscription) }
}
