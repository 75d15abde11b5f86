/*
 * Fetches the ElmeTra status of one subscription from ProductsRepository inside bg and returns it
 * as LimitWarningSections for ElmeTraApi callers.
 */
package app.usecase2

import app.usecase.ElmeTraApi
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase
import melbelia.entity.config.LimitWarningSections

class ElmeTraStatusUseCase(
    private val productsRepository: ProductsRepository
) : AppUseCase(), ElmeTraApi {
    override suspend fun getElmeTraStatus(subscription: Subscription): LimitWarningSections {
        return bg { productsRepository.getElmeTraStatus(subscription) }
    }
}
