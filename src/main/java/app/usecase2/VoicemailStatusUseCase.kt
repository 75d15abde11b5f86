/*
 * Returns the voicemail status flag of a subscription as the products repository reports it, with
 * the call wrapped in bg.
 */
package app.usecase2

import app.usecase.VoicemailStatusRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class VoicemailStatusUseCase(private val productsRepository: ProductsRepository) : AppUseCase(), VoicemailStatusRepository {

    override suspend fun getVoicemailStatus(subscription: Subscription): Boolean =
        bg { productsRepository.getVoicemailStatus(subscription) }
}
