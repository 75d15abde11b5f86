package app.usecase

import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvEmailRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvParentalPinRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvPasswordRequest
import melbelia.data.ws.api.simyoapi.model.PurchaseTvResponse
import melbelia.entity.EmailAddressData

/**
 * The three change calls complete with Unit, so no success value comes back from them.
 */
interface MelbeliaTvRepository2 {
    suspend fun changeMelbeliaTvEmail(id: String, changeMelbeliaTvEmailRequest: ChangeMelbeliaTvEmailRequest)

    suspend fun changeMelbeliaTvParentalPin(id: String, changeMelbeliaTvParentalPinRequest: ChangeMelbeliaTvParentalPinRequest)

    suspend fun changeMelbeliaTvPassword(id: String, changeMelbeliaTvPasswordRequest: ChangeMelbeliaTvPasswordRequest)

    /**
     * Has the same signature as SimRepository2.getPersonalData.
     */
    suspend fun getPersonalData(): EmailAddressData

    suspend fun getPurchaseTv(): PurchaseTvResponse
}
