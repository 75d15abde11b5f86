/*
 * Declares suspending operations named for Melbelia TV. There are two reads, one of
 * EmailAddressData and one of the PurchaseTvResponse API model. There are three changes: email,
 * password and parental PIN.
 */
package melbelia.data.repository

import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvEmailRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvParentalPinRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvPasswordRequest
import melbelia.data.ws.api.simyoapi.model.PurchaseTvResponse
import melbelia.entity.EmailAddressData

interface MelbeliaTvRepository {
    suspend fun getPersonalData(): EmailAddressData
    suspend fun getPurchaseTv(): PurchaseTvResponse
    /**
     * Each change call takes the msisdn string separately from its request model and returns
     * nothing.
     */
    suspend fun changeMelbeliaTvEmail(msisdn: String, request: ChangeMelbeliaTvEmailRequest)
    suspend fun changeMelbeliaTvPassword(msisdn: String, request: ChangeMelbeliaTvPasswordRequest)
    suspend fun changeMelbeliaTvParentalPin(msisdn: String, request: ChangeMelbeliaTvParentalPinRequest)
}
