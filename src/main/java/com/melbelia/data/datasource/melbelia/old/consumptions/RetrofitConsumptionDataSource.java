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

    private MelbeliaApi melbeliaApi;

    @Inject
    public RetrofitConsumptionDataSource(MelbeliaApi melbeliaApi) {
        this.melbeliaApi = melbeliaApi;
    }

    @Override
    public void getComsumptionsByCycle(String iccid, String melbeliaID, String date, Integer mode,
            Long line, Integer optionB, Integer optionC, String selectedNumber,
            GetComsumptionsByCycleCallback callback) {
        // melbeliaID comes before iccid in the API call, the reverse of this method's parameter
        // order.
        Call<ConsumptionByCycleResponse> comsumptionsByCycleCall = melbeliaApi.consumptionByCycle(
                melbeliaID, iccid, date, mode, line, optionB, optionC, selectedNumber);

        // execute() blocks the caller. A null body or header, an I/O failure or a parse error
        // throws inside this block and reaches onError below.
        try {
            ConsumptionByCycleResponse consumptionByCycleResponse =
                    comsumptionsByCycleCall.execute().body();
            Header header = consumptionByCycleResponse.getHeader();

            // Only CODE_OK counts as success. Any other code becomes an APIMelbeliaException carrying
            // the server's code and description.
            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                callback.onSuccess(consumptionByCycleResponse
                        .getResponse()
                        .getConsumptionsByCycle());

            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Catching Exception also covers exceptions thrown by onSuccess itself, so a failing
            // onSuccess is followed by onError.
            callback.onError(e);
        }
    }

    @Override
    public void getVoiceCalls(String iccid, String melbeliaID, String date, Integer b, Long line,
            Integer optionB, Integer optionC, Integer optionD, Integer optionE,
            GetVoiceCallsCallback callback) {

        // Same flow as getComsumptionsByCycle. b goes in the position where the other requests
        // take mode.
        Call<VoiceCallResponse> voiceCallsCall = melbeliaApi.voiceCalls(melbeliaID, iccid, date, b, line,
                optionB, optionC, optionD, optionE);

        try {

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

    @Override
    public void getMessageCalls(String iccid, String melbeliaID, String date, Integer mode, Long line,
            Integer optionB, Integer optionC, Integer optionD, Integer optionE,
            GetMessagesCallback callback) {

        // Same flow and argument order as getVoiceCalls. The result list is taken from getSms().
        Call<MessageResponse> messageCall = melbeliaApi.messages(melbeliaID, iccid, date, mode, line,
                optionB, optionC, optionD, optionE);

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
    public void getDataDaily(String iccid, String melbeliaID, String date, Integer mode, Long line,
            Integer optionB, Integer optionC, GetDataCallback callback) {

        // Same flow as getComsumptionsByCycle, with the same two option values.
        Call<DataDailyResponse> dataDailyCall = melbeliaApi.dataDaily(melbeliaID, iccid, date, mode, line,
                optionB, optionC);

        try {
            DataDailyResponse dataDailyResponse = dataDailyCall.execute().body();
            Header header = dataDailyResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                callback.onSuccess(dataDailyResponse.getResponse().getDataDaily());
            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }

    }

    @Override
    public void getGraphs(String iccid, String melbeliaID, String date, Integer mode, Long line,
            Integer optionB, boolean forceDownload,
            GetGraphsCallback callback) {
        // forceDownload is passed straight to the request. This class keeps no cache of its own.
        Call<GraphResponse> graphResponseCall = melbeliaApi.graphs(melbeliaID, iccid, date, mode, line,
                optionB, forceDownload);

        try {
            GraphResponse graphResponse = graphResponseCall.execute().body();
            Header header = graphResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                callback.onSuccess(graphResponse.getResponse().getGraphs());
            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}
