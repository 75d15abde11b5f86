/*
 * Wraps the utility endpoints of WebServiceApi: the version check, zipping popups and their
 * reporting, and password reset. Each call runs a blocking execute() inside bg. For the three
 * calls that return data, the body is used only when the response is successful and has a body,
 * and map() turns it into an entity. Otherwise the error body is passed to manageError with that
 * call's ChangeType and the result is thrown, so callers get an exception, never a null.
 */
package melbelia.data.repository.impl

import app.model.ChangeType
import app.network.api.WebServiceApi
import melbelia.data.repository.UtilsRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.utils.model.ResetPassRequest
import melbelia.data.ws.api.utils.model.ResetPassResponse
import melbelia.data.ws.api.utils.model.VersionInfoResponse
import melbelia.data.ws.api.utils.model.ZippingReportRequest
import melbelia.data.ws.api.utils.model.ZippingResponse
import melbelia.entity.ResetPass
import melbelia.entity.VersionInfo
import melbelia.entity.ZippingData

internal class UtilsRepositoryImpl(
    private val utilsApi: WebServiceApi,
) : AppRepository(), UtilsRepository {

    override suspend fun checkAppVersion(): VersionInfo = bg {
        utilsApi.getVersionInfo().execute().let { versionResponse ->
            if (versionResponse.isSuccessful && versionResponse.body() != null) {
                versionResponse.body()!!
            } else {
                throw manageError(ChangeType.VERSION_CONTROL, versionResponse.errorBody())
            }
        }.map()
    }

    override suspend fun getZippingPopups(subscriberId: String, payType: String): List<ZippingData> = bg {
        utilsApi.getZippingCare(subscriberId = subscriberId, payType = payType).execute().let { response ->
            if (response.isSuccessful && response.body() != null) {
                response.body()!!
            } else {
                throw manageError(ChangeType.ZIPPING, response.errorBody())
            }
        }.map()
    }

    override suspend fun reportZipping(subscriberId: String, actionId: String) {
        // The response is executed but not inspected, so a failed report neither throws nor
        // returns anything.
        bg {
            utilsApi.reportZippingDecision(request = ZippingReportRequest(subscriber_id = subscriberId, action_stat_id = actionId)).execute()
        }
    }

    /**
     * The request object is passed to forgotPassword as is, and failures are tagged
     * ChangeType.RESET_PASS.
     */
    override suspend fun resetPassword(resetPassRequest: ResetPassRequest): ResetPass = bg {
        utilsApi.forgotPassword(resetPassRequest).execute().let { response ->
            if (response.isSuccessful && response.body() != null) {
                response.body()!!
            } else {
                throw manageError(ChangeType.RESET_PASS, response.errorBody())
            }
        }.map()
    }

}
