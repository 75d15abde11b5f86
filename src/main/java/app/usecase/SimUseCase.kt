/*
 * Forwards SIM operations, from status and PUK lookups to change orders, activation, blocking and
 * QR codes, one-to-one to SimRepository inside the inherited bg block. No method checks its input
 * or alters the result, so each return value comes straight from the repository.
 */
package app.usecase

import app.model.ChangeType
import melbelia.data.repository.SimRepository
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
import melbelia.entity.base.AppUseCase

class SimUseCase(private val simRepository: SimRepository): AppUseCase(), SimRepository2 {
    override suspend fun getStatus(telephoneNumber: String): SimStatus = bg {
        simRepository.getSimStatus(telephoneNumber)
    }

    /**
     * The type argument travels with the request, so the repository alone decides whether a change
     * or a duplicate is ordered.
     */
    override suspend fun changeOrDuplicateRequest(request: ChangeOrDuplicateRequest, type: ChangeType): OrderId = bg {
        simRepository.changeOrDuplicate(request, type)
    }

    override suspend fun activateSim(request: ActivateSimRequest): Boolean = bg {
        simRepository.activateSim(request)
    }

    override suspend fun blockSim(request: BlockUnblockRequest): Boolean = bg {
        simRepository.blockSim(request)
    }

    /**
     * Named unBlockSim here but calls the repository's unblockSim, taking the same request type as
     * blockSim.
     */
    override suspend fun unBlockSim(request: BlockUnblockRequest): Boolean = bg {
        simRepository.unblockSim(request)
    }

    override suspend fun getPuk(telephoneNumber: String): Puk = bg {
        simRepository.getPuk(telephoneNumber)
    }

    /**
     * Unlike the other lookups it takes no telephone number, so the repository decides whose data
     * is returned.
     */
    override suspend fun getPersonalData(): EmailAddressData = bg {
        simRepository.getPersonalData()
    }

    override suspend fun getCountries(): List<CatalogValue> = bg {
        simRepository.getCountries()
    }

    override suspend fun sendQR(request: QrSendEmailRequest): Boolean = bg {
        simRepository.sendQR(request)
    }

    override suspend fun getQR(telephoneNumber: String): QrImgageStatus = bg {
        simRepository.getQR(telephoneNumber)
    }
}
