/*
 * Wraps TV account changes, a TV purchase lookup and a personal-data lookup in suspend calls. Each
 * method runs a synchronous Retrofit call inside bg and turns a non-2xx response into a thrown
 * error built from the error body. The three change methods return Unit, so callers know a change
 * succeeded only because nothing was thrown. Apart from the two injected APIs, the class keeps no
 * state, and its calls may be made in any order.
 */
package melbelia.data.repository.impl

import app.net.api.ServiceApi
import app.net.api.TvApi
import app.model.ChangeType
import melbelia.data.repository.MelbeliaTvRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvEmailRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvParentalPinRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvPasswordRequest
import melbelia.data.ws.api.simyoapi.model.PurchaseTvResponse
import melbelia.entity.EmailAddressData

/**
 * Personal data comes from productsApi, while all TV operations use melbeliaTvApi.
 */
class MelbeliaTvRepositoryImpl(
    private val melbeliaTvApi: TvApi,
    private val productsApi: ServiceApi
) : AppRepository(), MelbeliaTvRepository {
    /**
     * Sends the email change for the line given by msisdn, passing the request object straight to
     * updateTvEmail.
     */
    override suspend fun changeMelbeliaTvEmail(
        msisdn: String,
        request: ChangeMelbeliaTvEmailRequest
    ) {
        bg {
            val response = melbeliaTvApi.updateTvEmail(
                msisdn,
                request
            ).execute()

            if (!response.isSuccessful) {
                // All TV failures share ChangeType.MELBELIA_TV and the same fixed text, so callers
                // cannot tell email, PIN and password errors apart by tag.
                throw dinamicManageError(ChangeType.MELBELIA_TV, response.errorBody(), "\u00a1OOOOPS!", null, null)
            }
        }
    }

    /**
     * Follows the same request, check and throw flow as changeMelbeliaTvEmail, but against the
     * parental PIN endpoint.
     */
    override suspend fun changeMelbeliaTvParentalPin(
        msisdn: String,
        request: ChangeMelbeliaTvParentalPinRequest
    ) {
        bg {
            val response = melbeliaTvApi.updateTvParentalPin(
                msisdn,
                request
            ).execute()

            if (!response.isSuccessful) {
                throw dinamicManageError(ChangeType.MELBELIA_TV, response.errorBody(), "\u00a1OOOOPS!", null, null)
            }
        }
    }

    /**
     * Follows the same flow again against the password endpoint, with the same error tag and text
     * on failure.
     */
    override suspend fun changeMelbeliaTvPassword(
        msisdn: String,
        request: ChangeMelbeliaTvPasswordRequest
    ) {
        bg {
            val response = melbeliaTvApi.updateTvPassword(
                msisdn,
                request
            ).execute()

            if (!response.isSuccessful) {
                throw dinamicManageError(ChangeType.MELBELIA_TV, response.errorBody(), "\u00a1OOOOPS!", null, null)
            }
        }
    }

    /**
     * The lookup goes to productsApi rather than melbeliaTvApi, and a failure is reported through
     * manageError with the PERSONAL_DATA tag instead of the fixed-text variant used by the TV
     * calls.
     */
    override suspend fun getPersonalData(): EmailAddressData {
        return bg {
            val response = productsApi.getPersonalData().execute()

            if (!response.isSuccessful) {
                throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
            }
            return@bg response.body()!!.map()
        }
    }

    override suspend fun getPurchaseTv(): PurchaseTvResponse {
        return bg {
            val response = melbeliaTvApi.getPurchaseTv().execute()

            // A missing body is checked as well as the status, so a 2xx response with no body
            // raises the same tagged error instead of reaching the !! below.
            if (!response.isSuccessful || response.body() == null) {
                throw dinamicManageError(ChangeType.MELBELIA_TV, response.errorBody(), "\u00a1OOOOPS!", null, null)
            }
            // The body is returned without mapping, so callers receive the PurchaseTvResponse wire
            // model itself.
            return@bg response.body()!!
        }
    }
}
