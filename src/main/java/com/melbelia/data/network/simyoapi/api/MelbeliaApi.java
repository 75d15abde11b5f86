/*
 * Declares the Retrofit description of the remote service: each method maps to one relative HTTP
 * path, resolved against the base URL of the Retrofit instance that implements it. Each method
 * returns an unexecuted Call that sends nothing until execute or enqueue is called. Apart from
 * login, forgotPassword and getInitialConfig, every operation takes the customer id as a path
 * segment and a sessionId query value. Boxed query arguments may be null, in which case Retrofit
 * drops that parameter from the URL instead of sending it empty.
 */
package com.melbelia.data.network.simyoapi.api;

import com.melbelia.data.network.simyoapi.model.response.BaseResponse;
import com.melbelia.data.network.simyoapi.model.response.ConsumptionByCycleResponse;
import com.melbelia.data.network.simyoapi.model.response.DataDailyResponse;
import com.melbelia.data.network.simyoapi.model.response.GraphResponse;
import com.melbelia.data.network.simyoapi.model.response.InitialConfigResponse;
import com.melbelia.data.network.simyoapi.model.response.InstallmentsResponse;
import com.melbelia.data.network.simyoapi.model.response.InvoiceDataResponse;
import com.melbelia.data.network.simyoapi.model.response.InvoiceListResponse;
import com.melbelia.data.network.simyoapi.model.response.LimitResponse;
import com.melbelia.data.network.simyoapi.model.response.LoginResponse;
import com.melbelia.data.network.simyoapi.model.response.MenuResponse;
import com.melbelia.data.network.simyoapi.model.response.MessageResponse;
import com.melbelia.data.network.simyoapi.model.response.MgmResponse;
import com.melbelia.data.network.simyoapi.model.response.PendingOrdersResponse;
import com.melbelia.data.network.simyoapi.model.response.SubscriptionResponse;
import com.melbelia.data.network.simyoapi.model.response.VoiceCallResponse;
import com.melbelia.data.network.simyoapi.model.response.VoiceMailResponse;
import com.melbelia.data.network.simyoapi.model.response.ZippingCareResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface that defines the API endpoint operations
 */
public interface MelbeliaApi {

    /**
     * Sends user and password as form fields in the request body rather than in the URL;
     * FormUrlEncoded supplies the form encoding, and the header line states the same content type
     * explicitly.
     */
    @POST("login")
    @FormUrlEncoded
    @Headers("Content-type: application/x-www-form-urlencoded")
    Call<LoginResponse> login(@Field("user") String user,
                              @Field("password") String password);

    /**
     * Only the sessionId is sent, as a query value, with no customer id path segment.
     */
    @GET("logout")
    Call<BaseResponse> logout(@Query("sessionId") String sessionId);

    /**
     * Form-encoded POST that needs no session; Retrofit leaves a null documentNumber or email
     * field out of the body.
     */
    @POST("forgotPassword")
    @FormUrlEncoded
    Call<BaseResponse> forgotPassword(@Field("documentNumber") String documentNumber,
                                      @Field("email") String email);

    /**
     * Takes no arguments and no session, so it can be called before any session exists; the path
     * name differs from the method name.
     */
    @GET("versionControl")
    Call<InitialConfigResponse> getInitialConfig();

    /**
     * POST whose values all travel in the query string; customerId is URL-encoded into the path,
     * and a null customerId makes Retrofit throw instead of building the request.
     */
    @POST("pushRegister/{customerId}")
    Call<BaseResponse> pushRegister(@Path("customerId") String customerId,
                                    @Query("sessionId") String sessionId,
                                    @Query("token") String token,
                                    @Query("deviceId") String deviceId,
                                    @Query("device") String device);

    /**
     * Each of the four string filters that is passed as null is omitted from the query.
     */
    @GET("menu/{customerId}")
    Call<MenuResponse> menu(@Path("customerId") String customerId,
                            @Query("sessionId") String sessionId,
                            @Query("mainProductId") String mainProductId,
                            @Query("payType") String payType,
                            @Query("subState") String subState);

    /**
     * For example, graphs("42", "s1", "m1", 1, null, 3, false) requests
     * graphs/42?sessionId=s1&msisdn=m1&billCycleType=1&billCycle=3&biannual=false, with the null
     * registerDate skipped.
     */
    @GET("graphs/{customerId}")
    Call<GraphResponse> graphs(@Path("customerId") String customerId,
                               @Query("sessionId") String sessionId,
                               @Query("msisdn") String msisdn,
                               @Query("billCycleType") Integer billCycleType,
                               @Query("registerDate") Long registerDate,
                               @Query("billCycle") Integer billCycle,
                               @Query("biannual") Boolean biannual);

    /**
     * Adds start and count query values on top of the same cycle parameters as dataDaily; with
     * start=20 and count=10 the query ends in &start=20&count=10.
     */
    @GET("messages/{customerId}")
    Call<MessageResponse> messages(@Path("customerId") String customerId,
                                   @Query("sessionId") String sessionId,
                                   @Query("msisdn") String msisdn,
                                   @Query("billCycleType") Integer billCycleType,
                                   @Query("registerDate") Long registerDate,
                                   @Query("billCycle") Integer billCycle,
                                   @Query("billCycleCount") Integer billCycleCount,
                                   @Query("start") Integer start,
                                   @Query("count") Integer count);

    /**
     * Same cycle parameters as graphs, except that billCycleCount takes the place of biannual.
     */
    @GET("dataDaily/{customerId}")
    Call<DataDailyResponse> dataDaily(@Path("customerId") String customerId,
                                      @Query("sessionId") String sessionId,
                                      @Query("msisdn") String msisdn,
                                      @Query("billCycleType") Integer billCycleType,
                                      @Query("registerDate") Long registerDate,
                                      @Query("billCycle") Integer billCycle,
                                      @Query("billCycleCount") Integer billCycleCount);

    /**
     * Cycle parameters plus payType, which menu and the consumption limit calls also send.
     */
    @GET("consumptionByCycle/{customerId}")
    Call<ConsumptionByCycleResponse> consumptionByCycle(@Path("customerId") String customerId,
                                                        @Query("sessionId") String sessionId,
                                                        @Query("msisdn") String msisdn,
                                                        @Query("billCycleType") Integer billCycleType,
                                                        @Query("registerDate") Long registerDate,
                                                        @Query("billCycle") Integer billCycle,
                                                        @Query("billCycleCount") Integer billCycleCount,
                                                        @Query("payType") String payType);

    /**
     * Needs only the customer path segment and the session.
     */
    @GET("subscriptions/{customerId}")
    Call<SubscriptionResponse> subscriptions(@Path("customerId") String customerId,
                                             @Query("sessionId") String sessionId);

    /**
     * Scoped to one msisdn as well as to the customer.
     */
    @GET("installments/{customerId}")
    Call<InstallmentsResponse> installments(@Path("customerId") String customerId,
                                            @Query("sessionId") String sessionId,
                                            @Query("msisdn") String msisdn);

    @GET("mgmHistory/{customerId}")
    Call<MgmResponse> mgmHistory(@Path("customerId") String customerId,
                                 @Query("sessionId") String sessionId);

    /**
     * Takes billCycleType and registerDate but no billCycle, unlike the per-cycle calls.
     */
    @GET("invoiceList/{customerId}")
    Call<InvoiceListResponse> invoiceList(@Path("customerId") String customerId,
                                          @Query("sessionId") String sessionId,
                                          @Query("msisdn") String msisdn,
                                          @Query("billCycleType") Integer billCycleType,
                                          @Query("registerDate") Long registerDate);

    /**
     * The Java parameter invoiceNumber is sent under the query name invoiceNO, so renaming the
     * argument leaves the request unchanged, while editing the annotation changes it.
     */
    @GET("downloadInvoice/{customerId}")
    Call<InvoiceDataResponse> downloadInvoice(@Path("customerId") String customerId,
                                              @Query("sessionId") String sessionId,
                                              @Query("invoiceNO") String invoiceNumber,
                                              @Query("invoiceId") String invoiceId);

    /**
     * Decoded into InvoiceDataResponse, the same type downloadInvoice uses, but it takes the
     * per-cycle parameters instead of invoice identifiers.
     */
    @GET("consumptionDetailByCycle/{customerId}")
    Call<InvoiceDataResponse> consumptionDetailByCycle(@Path("customerId") String customerId,
                                                       @Query("sessionId") String sessionId,
                                                       @Query("msisdn") String msisdn,
                                                       @Query("billCycleType") Integer billCycleType,
                                                       @Query("registerDate") Long registerDate,
                                                       @Query("billCycle") Integer billCycle,
                                                       @Query("billCycleCount") Integer billCycleCount);

    /**
     * Same parameter set as messages, ending with start and count.
     */
    @GET("voiceCalls/{customerId}")
    Call<VoiceCallResponse> voiceCalls(@Path("customerId") String customerId,
                                       @Query("sessionId") String sessionId,
                                       @Query("msisdn") String msisdn,
                                       @Query("billCycleType") Integer billCycleType,
                                       @Query("registerDate") Long registerDate,
                                       @Query("billCycle") Integer billCycle,
                                       @Query("billCycleCount") Integer billCycleCount,
                                       @Query("start") Integer start,
                                       @Query("count") Integer count);

    /**
     * GET on the voiceMail path; setVoiceMail below uses POST on the same path.
     */
    @GET("voiceMail/{customerId}")
    Call<VoiceMailResponse> voiceMail(@Path("customerId") String customerId,
                                      @Query("sessionId") String sessionId,
                                      @Query("msisdn") String msisdn);

    /**
     * Differs from voiceMail only by its HTTP method and the extra operType query value; every
     * value goes in the query string.
     */
    @POST("voiceMail/{customerId}")
    Call<BaseResponse> setVoiceMail(@Path("customerId") String customerId,
                                    @Query("sessionId") String sessionId,
                                    @Query("msisdn") String msisdn,
                                    @Query("operType") String operType);

    /**
     * Filters by registerDate alone, with no msisdn.
     */
    @GET("pendingOrders/{customerId}")
    Call<PendingOrdersResponse> pendingOrders(@Path("customerId") String customerId,
                                              @Query("sessionId") String sessionId,
                                              @Query("registerDate") Long registerDate);

    /**
     * The only call keyed by subscriberId rather than msisdn, and its path zippingCare differs
     * from the method name.
     */
    @GET("zippingCare/{customerId}")
    Call<ZippingCareResponse> getZippingPopUps(@Path("customerId") String customerId,
                                               @Query("sessionId") String sessionId,
                                               @Query("subscriberId") String subscriberId);

    /**
     * Reads from the same consumptionLimit path that putConsumptionLimit writes with PUT.
     */
    @GET("consumptionLimit/{customerId}")
    Call<LimitResponse> getConsumptionLimit(@Path("customerId") String customerId,
                                            @Query("sessionId") String sessionId,
                                            @Query("msisdn") String msisdn,
                                            @Query("payType") String payType);

    /**
     * The limit is named by limitName and set by limitValue, both in the query string; a null
     * limitValue is dropped from the URL rather than sent as zero.
     */
    @PUT("consumptionLimit/{customerId}")
    Call<BaseResponse> putConsumptionLimit(@Path("customerId") String customerId,
                                           @Query("sessionId") String sessionId,
                                           @Query("msisdn") String msisdn,
                                           @Query("payType") String payType,
                                           @Query("limitName") String limitName,
                                           @Query("limitValue") Integer limitValue);
}
