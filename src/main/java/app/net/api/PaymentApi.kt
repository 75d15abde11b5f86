/*
 * Manages a line's payment method and recharges, keyed by msisdn. Card and bank-account updates
 * share one PUT path and differ only in their body type, so the serialized body is all that tells
 * them apart. Automatic recharges have GET, POST and DELETE on one msisdn path.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import melbelia.data.ws.api.simyoapi.model.AutomaticRechargeResponse
import melbelia.data.ws.api.simyoapi.model.PaymentIBANResponse
import melbelia.data.ws.api.simyoapi.model.PaymentInfoResponse
import melbelia.data.ws.api.simyoapi.model.RechargeHistoryResponse
import melbelia.entity.PaymentMethod
import melbelia.entity.PurchaseDetails

interface PaymentApi {

    @GET(value = "payment-info/{msisdn}")
    fun getPaymentInfo(@Path("msisdn") msisdn: String): Call<PaymentInfoResponse>

    /**
     * This uses the same PUT path as updateBankAccountPayment, and the PaymentMethod.CreditCard
     * parameter type is what the converter serializes.
     */
    @PUT(value = "payment-info/{msisdn}")
    fun updateCreditCardPayment(
        @Path("msisdn") msisdn: String,
        @Body creditCard: PaymentMethod.CreditCard
    ): Call<Void>

    /**
     * It deletes the payment info stored for msisdn. Only the status code signals the result.
     */
    @DELETE(value = "payment-info/{msisdn}")
    fun deletePaymentInfo(@Path("msisdn") msisdn: String): Call<Void>

    @PUT(value = "payment-info/{msisdn}")
    fun updateBankAccountPayment(
        @Path("msisdn") msisdn: String,
        @Body accountNumber: PaymentMethod.BankAccount
    ): Call<Void>

    @GET(value = "iban-country-formats")
    fun getIbanCountryFormats(): Call<PaymentIBANResponse>

    /**
     * startDate and endDate are required and are sent exactly as given, with no format check in
     * this interface.
     */
    @GET(value = "recharge/history/{msisdn}")
    fun getRechargeHistory(
        @Path(value = "msisdn") msisdn: String,
        @Query(value = "startDate") startDate: String,
        @Query(value = "endDate") endDate: String,
    ): Call<RechargeHistoryResponse>

    /**
     * Works with getAutomaticRecharge and deleteAutomaticRecharge on the same
     * recharge/automatic/{msisdn} path. The Void result means success shows only in the HTTP
     * status.
     */
    @POST(value = "recharge/automatic/{msisdn}")
    fun createAutomaticRecharge(
        @Path(value = "msisdn") msisdn: String,
        @Body purchaseDetails: PurchaseDetails.Automatic
    ): Call<Void>

    @GET(value = "recharge/automatic/{msisdn}")
    fun getAutomaticRecharge(@Path(value = "msisdn") msisdn: String): Call<AutomaticRechargeResponse>

    @DELETE(value = "recharge/automatic/{msisdn}")
    fun deleteAutomaticRecharge(@Path(value = "msisdn") msisdn: String): Call<Void>

    /**
     * Posts to recharge/automatic without the msisdn segment that createAutomaticRecharge adds;
     * the line goes in the msisdn query.
     * Keep the two paths distinct.
     */
    @POST("recharge/automatic")
    fun createSingleRecharge(@Query(value = "msisdn") msisdn: String, @Body purchaseDetails: PurchaseDetails.Single): Call<Void>

}
