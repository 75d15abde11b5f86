/*
 * Declares suspending SIM operations that take an msisdn or a request model. They cover status,
 * PUK and QR lookups, SIM change or duplicate, activation, blocking and unblocking, and sending
 * the QR by email. The interface also fetches the email data and the country catalogue.
 */
package melbelia.data.repository

import app.model.ChangeType
import melbelia.data.ws.api.simyoapi.model.ActivateSimRequest
import melbelia.data.ws.api.simyoapi.model.BlockUnblockRequest
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest
import melbelia.data.ws.api.simyoapi.model.QrSendEmailRequest
import melbelia.entity.CatalogValue
import melbelia.entity.EmailAddressData
import melbelia.entity.OrderId
import melbelia.entity.Puk
import melbelia.entity.QrImgageStatus
import melbelia.entity.SimStatus

interface SimRepository {

    suspend fun getSimStatus(msisdn: String): SimStatus
    suspend fun getPersonalData(): EmailAddressData
    /**
     * One request type serves both change and duplicate, with a ChangeType passed alongside, and
     * the call returns an OrderId.
     */
    suspend fun changeOrDuplicate(changeOrDuplicateRequest: ChangeOrDuplicateRequest, changeType: ChangeType): OrderId
    suspend fun getCountries(): List<CatalogValue>
    suspend fun activateSim(activateSimRequest: ActivateSimRequest): Boolean
    /**
     * Blocking and unblocking share the BlockUnblockRequest model.
     */
    suspend fun blockSim(blockUnblockRequest: BlockUnblockRequest): Boolean
    suspend fun unblockSim(blockUnblockRequest: BlockUnblockRequest): Boolean
    suspend fun getPuk(msisdn: String): Puk
    suspend fun getQR(msisdn: String): QrImgageStatus
    suspend fun sendQR(qrSendEmailRequest: QrSendEmailRequest): Boolean
}
