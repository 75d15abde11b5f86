/*
 * Declares Retrofit endpoints for version info, zipping-care lookup and decision reporting, and
 * password reset; each returns an unexecuted Call to execute or enqueue.
 */
package app.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import melbelia.data.ws.api.utils.model.ResetPassRequest
import melbelia.data.ws.api.utils.model.ResetPassResponse
import melbelia.data.ws.api.utils.model.VersionInfoResponse
import melbelia.data.ws.api.utils.model.ZippingReportRequest
import melbelia.data.ws.api.utils.model.ZippingResponse

/**
 * Servicios REST de la API.
 */
interface WebServiceApi {
    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("version-control")
    fun getVersionInfo(): Call<VersionInfoResponse>

    /**
     * Call<Void> discards any response body, so only the status matters.
     */
    @POST("zipping-care/report-decision-event")
    fun reportZippingDecision(@Body request: ZippingReportRequest): Call<Void>

    /**
     * For example, subscriberId "42" and payType "x" request zipping-care/42?pay_type=x.
     */
    @GET("zipping-care/{subscriber_id}")
    fun getZippingCare(@Path(value = "subscriber_id") subscriberId: String,
                       @Query("pay_type") payType: String): Call<ZippingResponse>

    @POST("password-forgot")
    fun forgotPassword(@Body resetPassRequest: ResetPassRequest) : Call<ResetPassResponse>
}
