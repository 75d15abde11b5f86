/*
 * Declares the callback-based contract for reading a line's usage: cycle summaries, voice calls,
 * messages, daily data and graphs. Every query identifies the line by sessionId, customerId and
 * msisdn plus a billing-cycle window, and returns nothing directly. The result or failure arrives
 * through the matching callback interface declared below, each with one success method and an
 * onError taking an Exception.
 */
package com.melbelia.data.datasource.melbelia.old;

import com.melbelia.data.bean.consumption.ConsumptionByCycle;
import com.melbelia.data.bean.datadaily.DataDaily;
import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.data.bean.sms.Messages;
import com.melbelia.data.bean.voicecalls.VoiceCalls;

import java.util.List;

public interface ConsumptionDataStore {

    /**
     * Unlike the other queries, this one also takes payType and reports a list of
     * ConsumptionByCycle rather than a single object.
     */
    public void getComsumptionsByCycle(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate, Integer billCycle, Integer billCycleCount,
                                                                    String payType, GetComsumptionsByCycleCallback callback);

    /**
     * The trailing start and count, shared with getMessageCalls, are the only parameters these two
     * queries add beyond the cycle window.
     */
    void getVoiceCalls(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
                                                 Integer billCycle, Integer billCycleCount, Integer start, Integer count, GetVoiceCallsCallback callback);

    void getMessageCalls(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
                                            Integer billCycle, Integer billCycleCount, Integer start, Integer count, GetMessagesCallback callback);

    void getDataDaily(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
                                Integer billCycle, Integer billCycleCount, GetDataCallback callback);

    /**
     * Takes a boolean biannual in place of billCycleCount and reports a list of Graph.
     */
    void getGraphs(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
                                Integer billCycle, boolean biannual, GetGraphsCallback callback);

    interface GetComsumptionsByCycleCallback {
        void onSuccess(List<ConsumptionByCycle> consumptions);
        void onError(Exception e);
    }

    interface GetVoiceCallsCallback {
        void onSuccess(VoiceCalls voiceCalls);
        void onError(Exception e);
    }

    interface GetMessagesCallback {
        void onSuccess(Messages messages);
        void onError(Exception e);
    }

    interface GetDataCallback {
        void onSuccess(DataDaily cycleData);
        void onError(Exception e);
    }

    interface GetGraphsCallback {
        void onSuccess(List<Graph> graphs);
        void onError(Exception e);
    }

}
