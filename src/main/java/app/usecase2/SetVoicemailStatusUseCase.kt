/*
 * Turns voicemail on or off for a subscription. The active flag is wrapped in a
 * VoicemailStatusRequest, sent to the products repository inside bg, and the repository's Boolean
 * result is returned.
 */
package app.usecase2

import app.usecase.VoicemailController
import melbelia.data.repository.ProductsRepository
import melbelia.data.ws.api.simyoapi.model.VoicemailStatusRequest
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class SetVoicemailStatusUseCase(
    private val repository: ProductsRepository
) : AppUseCase(), VoicemailController {

    override suspend fun setVoicemailStatus(subscription: Subscription, active: Boolean): Boolean {
        return bg { repository.setVoicemailStatus(subscription, VoicemailStatusRequest(active)) }
    }
}
