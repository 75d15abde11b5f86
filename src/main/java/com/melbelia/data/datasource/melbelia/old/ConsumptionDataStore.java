package com.melbelia.data.datasource.melbelia.old;

import com.melbelia.data.bean.consumption.ConsumptionByCycle;
import com.melbelia.data.bean.datadaily.DataDaily;
import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.data.bean.sms.Messages;
import com.melbelia.data.bean.voicecalls.VoiceCalls;

import java.util.List;

public interface ConsumptionDataStore {

    public void getComsumptionsByCycle(String lineCode, String userToken, String userCode, Integer year, Long cycleId, Integer catalogId, Integer subCatalogId,
                                                                    String id, GetComsumptionsByCycleCallback callback);

    void getVoiceCalls(String lineCode, String userToken, String userCode, Integer year, Long cycleId,
                                                 Integer catalogId, Integer subCatalogId, Integer pageSize, Integer pageNumber, GetVoiceCallsCallback callback);

    void getMessageCalls(String lineCode, String userToken, String userCode, Integer year, Long cycleId,
                                            Integer catalogId, Integer subCatalogId, Integer pageSize, Integer pageNumber, GetMessagesCallback callback);

    void getDataDaily(String lineCode, String userToken, String userCode, Integer day, Long cycleId,
                                Integer catalogId, Integer subCatalogId, GetDataCallback callback);

    void getGraphs(String lineCode, String userToken, String userCode, Integer day, Long cycleId,
                                Integer catalogId, boolean incluidos, GetGraphsCallback callback);

    interface GetComsumptionsByCycleCallback {
        void onSuccess(List<ConsumptionByCycle> consumptions);
        void onError(Exception e);
    }

    interface GetVoiceCallsCallback {
        void onSuccess(VoiceCalls consumptions);
        void onError(Exception e);
    }

    interface GetMessagesCallback {
        void onSuccess(Messages consumptions);
        void onError(Exception e);
    }

    interface GetDataCallback {
        void onSuccess(DataDaily cycleData);
        void onError(Exception e);
    }

    interface GetGraphsCallback {
        void onSuccess(List<Graph> cycleData);
        void onError(Exception e);
    }

}
