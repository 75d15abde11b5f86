/*
 * Implements MgmRepository over MgmApi, with one request per method. Each method runs a
 * synchronous Retrofit execute() inside bg, then either maps the body to an entity or throws.
 * Readers need both a 2xx status and a non-null body before calling map(). Writers check only the
 * status and return true, so their Boolean is never false. Most failures go through manageError
 * with a ChangeType tag. The exceptions are the customer-info read, which uses
 * ApiExceptionFactory, and the transfer, which uses dinamicManageError.
 */
package melbelia.data.repository

import app.net.api.MgmApi
import api.ApiExceptionFactory
import app.model.ChangeType
import retrofit2.Response
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.simyoapi.model.MgmCustomerInfoResponse
import melbelia.data.ws.api.simyoapi.model.MgmMoneyExchangeRequest
import melbelia.data.ws.api.simyoapi.model.MgmTransferRequest
import melbelia.data.ws.api.simyoapi.model.MgmUseGigasRequest
import melbelia.entity.mgm.MgmCustomerInfo
import melbelia.entity.mgm.MgmExchangeInfo
import melbelia.entity.mgm.MgmImagesSocialInfo
import melbelia.entity.mgm.MgmInvitationCodeInfo
import melbelia.entity.mgm.MgmLegacyHistoryInfo
import melbelia.entity.mgm.MgmUsedPointsHistoryInfo
import melbelia.entity.mgm.MgmYouWillReceivePointsInfo

class MgmRepositoryImpl(private val mgmApi: MgmApi) : AppRepository(), MgmRepository {

    override suspend fun getMgmCustomerInformation(): MgmCustomerInfo {
        return bg {
            // execute() completes the request before returning, so the status and body checks
            // below see the final response.
            val response: Response<MgmCustomerInfoResponse> = mgmApi.getMgm().execute()

            // Both checks guard the !! below. A 2xx response with no body takes the else branch
            // and throws an API error instead of a NullPointerException.
            if (response.isSuccessful && response.body() != null) {
                // return@bg hands the mapped value out of the bg lambda. Later readers get the
                // same result by leaving the if expression as the lambda's last value.
                return@bg response.body()!!.map()
            } else {
                // Only this method builds its error from the whole Response through
                // ApiExceptionFactory. The others pass errorBody() and a ChangeType to manageError.
                throw ApiExceptionFactory.createResponseException(response)
            }
        }
    }

    override suspend fun getMgmImagesInformation(): List<MgmImagesSocialInfo> {
        return bg {

            val response = mgmApi.getMgmImages().execute()

            if(response.isSuccessful && response.body() != null) {
                return@bg response.body()!!.map()
            } else {
                // The possibly null error body and a ChangeType tag go to manageError, and
                // whatever it returns is thrown.
                throw manageError(ChangeType.MGM_GET_CUSTOMER_INFORMATION, response.errorBody())
            }
        }
    }

    override suspend fun getMgmLegacyHistoryInformation(): MgmLegacyHistoryInfo {
        return bg {
            val response = mgmApi.getLegacyHistory().execute()

            if (response.isSuccessful && response.body() != null) {
                return@bg response.body()!!.map()
            } else {
                // Among the readers that use manageError, this is the only one with its own tag,
                // MGM_GET_LEGACY_HISTORY_INFORMATION. The rest use MGM_GET_CUSTOMER_INFORMATION.
                throw manageError(ChangeType.MGM_GET_LEGACY_HISTORY_INFORMATION, response.errorBody())
            }
        }
    }

    override suspend fun getMgmUsedPointsHistory(): MgmUsedPointsHistoryInfo {
        return bg {
            val response = mgmApi.getUsedPointsHistory().execute()

            if (response.isSuccessful && response.body() != null) {
                // The if-else is the lambda's last expression, so the mapped body becomes bg's
                // result without return@bg.
                response.body()!!.map()
            } else {
                throw manageError(ChangeType.MGM_GET_CUSTOMER_INFORMATION, response.errorBody())
            }
        }
    }

    override suspend fun getMgmYouWillReceivePoints(): MgmYouWillReceivePointsInfo {
        return bg {
            val response = mgmApi.getReceivedPoints().execute()

            if (response.isSuccessful && response.body() != null) {
                response.body()!!.map()
            } else {
                throw manageError(ChangeType.MGM_GET_CUSTOMER_INFORMATION, response.errorBody())
            }
        }
    }

    override suspend fun requestMgmNewInvitationCode(): MgmInvitationCodeInfo {
        return bg {
            // Every call sends a fresh request for an invitation code. Nothing is cached in this
            // class between calls.
            val response = mgmApi.getInvitationCode().execute()

            if (response.isSuccessful && response.body() != null) {
                response.body()!!.map()
            } else {
                throw manageError(ChangeType.MGM_GET_CUSTOMER_INFORMATION, response.errorBody())
            }
        }
    }

    override suspend fun getMgmExchangeData(): MgmExchangeInfo {
        return bg {
            val response = mgmApi.getMgmExchange().execute()

            if (response.isSuccessful && response.body() != null) {
                response.body()!!.map()
            } else {
                throw manageError(ChangeType.MGM_GET_CUSTOMER_INFORMATION, response.errorBody()) }
        }
    }

    override suspend fun sendMgmPointsToBag(amount: Float): Boolean {
        return bg {
            // The fixed exchange type TO_BAG is the only difference from sendMgmPointsToPiggyBank,
            // which sends TO_PIGGY_BANK with the same amount through the same endpoint.
            val response = mgmApi.exchangeMoney(MgmMoneyExchangeRequest("TO_BAG", amount)).execute()
            // Only the status is checked and the response body is never read, so any 2xx yields
            // true.
            if (response.isSuccessful)
                return@bg true
            else
                throw manageError(ChangeType.MGM_SEND_POINTS_TO_BAG, response.errorBody()) }
    }

    override suspend fun sendMgmPointsToPiggyBank(amount: Float): Boolean {
        return bg {
            val response = mgmApi.exchangeMoney(MgmMoneyExchangeRequest("TO_PIGGY_BANK", amount)).execute()
            if (response.isSuccessful)
                return@bg true
            else
                throw manageError(ChangeType.MGM_SEND_POINTS_TO_PIGGY_BANK, response.errorBody()) }
    }

    override suspend fun sendMgmTransfer(amount: Float): Boolean {
        return bg {
            // MgmTransferRequest carries only the amount. No destination is passed from this
            // method.
            val response = mgmApi.transferMgm(MgmTransferRequest(amount)).execute()
            if (response.isSuccessful)
                return@bg true
            else
                throw dinamicManageError(from = ChangeType.MGM_SEND_TRANSFER_FROM_PIGGY_BANK, errorBody =  response.errorBody(), title = "ERROR", subtitle = "¡Oooops! ha habido un problema.", null) }
    }

    override suspend fun useMgmGigas(msisdn: String, amount: Long): Boolean {
        return bg {
            // Gigas go through exchangeData with the msisdn and a Long amount, while the money
            // moves send a Float amount.
            val response = mgmApi.exchangeData(MgmUseGigasRequest(msisdn, amount)).execute()
            if (response.isSuccessful)
                return@bg true
            else
                throw manageError(ChangeType.MGM_USE_GIGAS, response.errorBody()) }
    }
}
