/*
 * Exposes SIM management over SimApi as suspend functions, covering SIM state changes, PUK and
 * status lookups, eSIM QR handling and catalogue or personal-data reads. Each method executes its
 * Retrofit call synchronously inside bg and throws an error tagged with a ChangeType when the
 * response is not successful. Otherwise it maps the body into a domain entity or returns true.
 * Calls are independent and keep no state between them.
 */
package melbelia.data.repository.impl

import app.net.api.SimApi
import app.model.ChangeType
import melbelia.data.repository.SimRepository
import melbelia.data.repository.base.AppRepository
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

class SimRepositoryImpl(private val simApi: SimApi) : AppRepository(), SimRepository {

    override suspend fun activateSim(activateSimRequest: ActivateSimRequest): Boolean {
        return bg {
            val response = simApi.activateSim(activateSimRequest).execute()
            if (!response.isSuccessful) {
                throw manageError(ChangeType.SIM_ACTIVATE_SIM, response.errorBody())
            }
            // The result can only be true: a failed activation leaves through the exception above,
            // so callers must catch rather than test for false.
            return@bg true
        }
    }

    override suspend fun blockSim(blockUnblockRequest: BlockUnblockRequest): Boolean {
        return bg {
            val response = simApi.blockSim(blockUnblockRequest).execute()
            if (!response.isSuccessful) {
                throw manageError(ChangeType.SIM_BLOCK_SIM, response.errorBody())
            }
            return@bg true
        }
    }

    /**
     * The request is always sent to duplicateSim, and the caller's changeType is used only to tag
     * a failure. For example, passing a change type makes a rejected call throw an error carrying
     * that type.
     */
    override suspend fun changeOrDuplicate(
        changeOrDuplicateRequest: ChangeOrDuplicateRequest,
        changeType: ChangeType
    ): OrderId {
        return bg {
            val response = simApi.duplicateSim(changeOrDuplicateRequest).execute()

            if (!response.isSuccessful) {
                throw manageError(changeType, response.errorBody())
            }
            return@bg response.body()!!.map()
        }
    }

    override suspend fun getCountries(): List<CatalogValue> {
        return bg {
            val response = simApi.getCountries().execute()

            // An empty body counts as failure alongside a non-2xx status, so the !! below cannot
            // throw; both cases raise the same tagged error.
            if (!response.isSuccessful || response.body() == null) {
                throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
            }
            return@bg response.body()!!.map()
        }
    }

    override suspend fun getPersonalData(): EmailAddressData {
        return bg {
            val response = simApi.getPersonalData().execute()

            if (!response.isSuccessful) {
                throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
            }
            return@bg response.body()!!.map()
        }
    }

    /**
     * The msisdn selects the line whose PUK is fetched, and a successful body is mapped into a
     * Puk.
     */
    override suspend fun getPuk(msisdn: String): Puk {
        return bg {
            val response = simApi.getSimPuk(msisdn).execute()

            if (!response.isSuccessful) {
                throw manageError(ChangeType.SIM_PUK_VIEW, response.errorBody())
            }
            return@bg response.body()!!.map()
        }
    }

    override suspend fun getQR(msisdn: String): QrImgageStatus {
        return bg {
            val response = simApi.getEsimQr(msisdn).execute()

            // As in getCountries, a null body is treated as failure. This call builds its error
            // with dinamicManageError and the fixed text, unlike every other SIM call here.
            if (!response.isSuccessful || response.body() == null) {
                throw dinamicManageError(ChangeType.SIM_GET_QR, response.errorBody(), "\u00a1OOOOPS!", null, null)
            }
            return@bg response.body()!!.map()
        }
    }

    override suspend fun getSimStatus(msisdn: String): SimStatus {
        return bg {
            val response = simApi.getSimStatus(msisdn).execute()

            if (!response.isSuccessful) {
                throw manageError(ChangeType.SIM_STATUS, response.errorBody())
            }
            return@bg response.body()!!.map()
        }
    }

    /**
     * Asks the server to email the eSIM QR and returns true on success; it never returns false.
     */
    override suspend fun sendQR(qrSendEmailRequest: QrSendEmailRequest): Boolean {
        return bg {
            val response = simApi.sendEsimQrEmail(qrSendEmailRequest).execute()

            if (!response.isSuccessful) {
                throw manageError(ChangeType.SIM_SEND_QR, response.errorBody())
            }
            return@bg true
        }
    }

    /**
     * Mirrors blockSim, using the same request type but the unblock endpoint and the
     * SIM_UNBLOCK_SIM tag.
     */
    override suspend fun unblockSim(blockUnblockRequest: BlockUnblockRequest): Boolean {
        return bg {
            val response = simApi.unblockSim(blockUnblockRequest).execute()
            if (!response.isSuccessful) {
                throw manageError(ChangeType.SIM_UNBLOCK_SIM, response.errorBody())
            }
            return@bg true
        }
    }
}
