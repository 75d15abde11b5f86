/*
 * Adapts the TV repository to the MelbeliaTvRepository2 interface. Three change calls rebuild
 * their request objects and send each one on with the subscription id. Two reads return personal
 * data and purchase information. Of the five methods, only getPersonalData goes through the
 * inherited bg call, and the others call the repository directly.
 */
package app.usecase2

import app.usecase.MelbeliaTvRepository2
import melbelia.data.repository.MelbeliaTvRepository
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvEmailRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvParentalPinRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvPasswordRequest
import melbelia.data.ws.api.simyoapi.model.PurchaseTvResponse
import melbelia.entity.EmailAddressData
import melbelia.entity.base.AppUseCase

class MelbeliaTvUseCase(
    private val repository: MelbeliaTvRepository
) : AppUseCase(), MelbeliaTvRepository2 {

    /**
     * A new request is built from only the caller's email and pin_code. The return type is
     * inferred from the repository method, as it is for the other two change calls.
     */
    override suspend fun changeMelbeliaTvEmail(subscriptionId: String, request: ChangeMelbeliaTvEmailRequest) =
        repository.changeMelbeliaTvEmail(subscriptionId, ChangeMelbeliaTvEmailRequest(request.email, request.pin_code))

    override suspend fun changeMelbeliaTvParentalPin(subscriptionId: String, request: ChangeMelbeliaTvParentalPinRequest) =
        repository.changeMelbeliaTvParentalPin(subscriptionId,
            ChangeMelbeliaTvParentalPinRequest(request.parental_pin, request.pin_code)
        )

    override suspend fun changeMelbeliaTvPassword(subscriptionId: String, request: ChangeMelbeliaTvPasswordRequest) =
        repository.changeMelbeliaTvPassword(subscriptionId,
            ChangeMelbeliaTvPasswordRequest(request.password, request.pin_code)
        )

    override suspend fun getPersonalData(): EmailAddressData = bg { repository.getPersonalData() }

    override suspend fun getPurchaseTv(): PurchaseTvResponse = repository.getPurchaseTv()
}
