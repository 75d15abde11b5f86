/*
 * Computes a rate change for a subscription through ProductsRepository inside bg. getRatesChange
 * takes a list of Bond objects, while getRatesFiberChange takes a list of string ids. Both return
 * a NewRateChange.
 */
package app.usecase2

import app.usecase.RateChangeRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Bond
import melbelia.entity.NewRateChange
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class RatesChangeUseCaseImpl(private val productsRepository: ProductsRepository) : RateChangeRepository, AppUseCase() {
    override suspend fun getRatesChange(subscription: Subscription, bonds: List<Bond>): NewRateChange =
        bg { productsRepository.getRatesChange(subscription, bonds) }

    override suspend fun getRatesFiberChange(subscription: Subscription, ids: List<String>): NewRateChange =
        bg { productsRepository.getRatesFiberChange(subscription, ids) }
}
