package app.usecase2

import app.usecase.RoamingController
import melbelia.data.repository.ProductsRepository
import melbelia.data.ws.api.simyoapi.model.RoamingStatusRequest
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class RoamingStatusUseCaseImpl(
    private val productsRepository: ProductsRepository
) : AppUseCase(), RoamingController {
    /**
     * The two flags are passed positionally as voiceEnabled, then dataEnabled, so swapping the
     * arguments would swap their meaning.
     */
    override suspend fun setRoamingStatus(subscription: Subscription, voiceEnabled: Boolean, dataEnabled: Boolean) =
        bg { productsRepository.setRoamingStatus(subscription, RoamingStatusRequest(voiceEnabled, dataEnabled)) }
}
