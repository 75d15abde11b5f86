/*
 * Fetches a subscriber's consumption records from MelbeliaApi (per-cycle totals, voice calls,
 * messages, daily data and graphs) and hands each result to the request's callback. Every method
 * takes the same path: it builds the Retrofit Call, executes it, reads the Header, compares its
 * code with CODE_OK, and then unwraps the nested response object to the value the callback
 * expects. The only state is the injected MelbeliaApi, which is assigned only in the constructor,
 * so calls need no particular order.
 */
package com.melbelia.data.datasource.melbelia.old.consumptions;

import com.melbelia.data.datasource.melbelia.old.ConsumptionDataStore;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.model.response.ConsumptionByCycleResponse;
import com.melbelia.data.network.simyoapi.model.response.DataDailyResponse;
import com.melbelia.data.network.simyoapi.model.response.GraphResponse;
import com.melbelia.data.network.simyoapi.model.response.Header;
import com.melbelia.data.network.simyoapi.model.response.MessageResponse;
import com.melbelia.data.network.simyoapi.model.response.VoiceCallResponse;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Adapts MelbeliaApi requests to ConsumptionDataStore callbacks. Each method runs its request
 * synchronously on the calling thread and reports results through the callback instead of
 * returning or throwing.
 */
public class RetrofitConsumptionDataSource implements ConsumptionDataStore {

    /**
     * Set once by the constructor and used by every request method; concurrent calls share only
     * this instance.
     */
    private MelbeliaApi melbeliaApi;

    /**
     * The api is stored as given, with no null check.
     */
    @Inject
    public RetrofitConsumptionDataSource(MelbeliaApi melbeliaApi) {
        this.melbeliaApi = melbeliaApi;
    }

    @Override
    public void getComsumptionsByCycle(String sessionId, String customerId, String msisdn, Integer billCycleType,
            Long registerDate, Integer billCycle, Integer billCycleCount, String payType,
            GetComsumptionsByCycleCallback callback) {
        // customerId comes before sessionId in the API call, the reverse of this method's parameter
        // order.
        Call<ConsumptionByCycleResponse> comsumptionsByCycleCall = melbeliaApi.consumptionByCycle(
                customerId, sessionId, msisdn, billCycleType, registerDate, billCycle, billCycleCount, payType);

        // The Call is built before this try, so an exception while building it reaches the caller
        // directly; only failures from execute() onward reach onError.
        try {
            // execute() blocks until the reply arrives and throws IOException on network failure;
            // Retrofit's body() is null for a non-2xx reply, so getHeader() then throws a
            // NullPointerException that the catch passes to onError.
            ConsumptionByCycleResponse consumptionByCycleResponse =
                    comsumptionsByCycleCall.execute().body();
            Header header = consumptionByCycleResponse.getHeader();

            // Only CODE_OK counts as success. Any other code becomes an APIMelbeliaException carrying
            // the server's code and description.
            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                // The payload is nested twice: getResponse() holds the object whose
                // getConsumptionsByCycle() is delivered, and a null inner response throws here and
                // ends in onError instead.
                callback.onSuccess(consumptionByCycleResponse
                        .getResponse()
                        .getConsumptionsByCycle());

            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an exception thrown by onSuccess itself, arrives here, so a
            // callback can see onSuccess followed by onError for one request.
            callback.onError(e);
        }
    }

    /**
     * start and count are forwarded untouched; unlike the per-cycle request, this one sends no
     * payType.
     */
    @Override
    public void getVoiceCalls(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
            Integer billCycle, Integer billCycleCount, Integer start, Integer count,
            GetVoiceCallsCallback callback) {

        // Same flow as getComsumptionsByCycle.
        Call<VoiceCallResponse> voiceCallsCall = melbeliaApi.voiceCalls(customerId, sessionId, msisdn, billCycleType, registerDate,
                billCycle, billCycleCount, start, count);

        try {

            // As above, a non-2xx reply gives a null body, and the NullPointerException from
            // getHeader() is reported through onError.
            VoiceCallResponse voiceCallResponse = voiceCallsCall.execute().body();
            Header header = voiceCallResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                callback.onSuccess(voiceCallResponse.getResponse().getVoiceCalls());
            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }

    }

    /**
     * Same flow and paging arguments as getVoiceCalls; the value delivered is the inner response's
     * getSms().
     */
    @Override
    public void getMessageCalls(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
            Integer billCycle, Integer billCycleCount, Integer start, Integer count,
            GetMessagesCallback callback) {

        Call<MessageResponse> messageCall = melbeliaApi.messages(customerId, sessionId, msisdn, billCycleType, registerDate,
                billCycle, billCycleCount, start, count);

        try {
            MessageResponse messageResponse = messageCall.execute().body();
            Header header = messageResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                callback.onSuccess(messageResponse.getResponse().getSms());
            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void getDataDaily(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
            Integer billCycle, Integer billCycleCount, GetDataCallback callback) {

        // Same flow as getComsumptionsByCycle, with the same billCycle and billCycleCount.
        Call<DataDailyResponse> dataDailyCall = melbeliaApi.dataDaily(customerId, sessionId, msisdn, billCycleType, registerDate,
                billCycle, billCycleCount);

        try {
            DataDailyResponse dataDailyResponse = dataDailyCall.execute().body();
            Header header = dataDailyResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                // Delivers getDataDaily() from the inner response; unlike the voice and message
                // requests, no start or count is sent.
                callback.onSuccess(dataDailyResponse.getResponse().getDataDaily());
            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }

    }

    /**
     * Sends no billCycleCount; the biannual flag takes its place as the last request argument.
     */
    @Override
    public void getGraphs(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
            Integer billCycle, boolean biannual,
            GetGraphsCallback callback) {
        // biannual is passed straight to the request. This class keeps no cache of its own.
        Call<GraphResponse> graphResponseCall = melbeliaApi.graphs(customerId, sessionId, msisdn, billCycleType, registerDate,
                billCycle, biannual);

        try {
            GraphResponse graphResponse = graphResponseCall.execute().body();
            Header header = graphResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                callback.onSuccess(graphResponse.getResponse().getGraphs());
            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }

        } catch (Exception e) {
            // As in every method here, once the Call exists, failures never propagate to the
            // caller and arrive only through onError.
            e.printStackTrace();
            callback.onError(e);
        }
    }
}
