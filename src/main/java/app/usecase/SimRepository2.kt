package app.usecase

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
import app.model.ChangeType

/**
 * Each call is a suspend function that returns its result when the call completes.
 */
interface SimRepository2 {
    suspend fun activateSim(activateSimRequest: ActivateSimRequest): Boolean

    /**
     * blockSim and unBlockSim take the same BlockUnblockRequest, so only the method called decides
     * the action.
     */
    suspend fun blockSim(blockUnblockRequest: BlockUnblockRequest): Boolean

    /**
     * One request type serves both change and duplicate; changeType travels beside it and the call
     * yields an OrderId.
     */
    suspend fun changeOrDuplicateRequest(changeOrDuplicateRequest: ChangeOrDuplicateRequest, changeType: ChangeType): OrderId

    suspend fun getCountries(): List<CatalogValue>

    suspend fun getPersonalData(): EmailAddressData

    suspend fun getPuk(id: String): Puk

    suspend fun getQR(id: String): QrImgageStatus

    suspend fun getStatus(id: String): SimStatus

    suspend fun sendQR(qrSendEmailRequest: QrSendEmailRequest): Boolean

    suspend fun unBlockSim(blockUnblockRequest: BlockUnblockRequest): Boolean
}
