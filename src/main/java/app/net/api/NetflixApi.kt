/*
 * Reads the plans, fibers, combos, bundles and subscriptions offered for purchase, and links or
 * recovers a Netflix account. Only getPurchaseBundles and getNetflixUrl take URL parameters, and
 * postAccountRecovery is the only call with a request body.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import melbelia.data.ws.api.simyoapi.model.AccountRecoveryNetflixRSRSDTO
import melbelia.data.ws.api.simyoapi.model.AvailableComboRSRDTO
import melbelia.data.ws.api.simyoapi.model.AvailableFibersRSRDTO
import melbelia.data.ws.api.simyoapi.model.AvailableMobilesRSRDTO
import melbelia.data.ws.api.simyoapi.model.AvailableNetflixRSRDTO
import melbelia.data.ws.api.simyoapi.model.CompatibleFibersRSRDTO
import melbelia.data.ws.api.simyoapi.model.NetflixAvailableFibersRSRDTO
import melbelia.data.ws.api.simyoapi.model.NetflixLinkAccountDto
import melbelia.data.ws.api.simyoapi.model.SubscriptionsLiteRSRDTO
import melbelia.entity.AccountRecoveryNetflix

interface NetflixApi {

    @GET(value = "netflix/plans")
    fun getNetflixPlans(): Call<AvailableNetflixRSRDTO>

    @GET(value = "netflix/available-fibers")
    fun getNetflixAvailableFibers(): Call<NetflixAvailableFibersRSRDTO>

    @GET(value = "purchase/combo")
    fun getPurchaseCombo(): Call<AvailableComboRSRDTO>

    @GET(value = "netflix/fibers")
    fun getNetflixFibers(): Call<CompatibleFibersRSRDTO>

    @GET(value = "subscriptions-lite")
    fun getSubscriptionsLite(): Call<SubscriptionsLiteRSRDTO>

    /**
     * payType is a required, non-null String, so it is always present in the query.
     */
    @GET(value = "purchase/bundles")
    fun getPurchaseBundles(@Query("payType") payType: String): Call<AvailableMobilesRSRDTO>

    /**
     * msisdn is URL-encoded into the path. pin_code is left out of the query when pinCode is null,
     * so one method covers requests with and without a PIN.
     */
    @GET(value = "netflix/url/{msisdn}")
    fun getNetflixUrl(@Path("msisdn") msisdn: String, @Query("pin_code") pinCode: String?): Call<NetflixLinkAccountDto>

    /**
     * The AccountRecoveryNetflix entity itself is converted into the POST body.
     */
    @POST(value = "netflix/account-recovery")
    fun postAccountRecovery(@Body recoveryNetflix: AccountRecoveryNetflix): Call<AccountRecoveryNetflixRSRSDTO>

    @GET(value = "purchase/fibers")
    fun getPurchaseFibers(): Call<AvailableFibersRSRDTO>
}
