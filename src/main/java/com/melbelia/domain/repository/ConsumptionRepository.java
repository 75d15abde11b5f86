/*
 * An asynchronous query interface for consumption data of a subscription. Every method returns
 * void and delivers its result or failure only through the given RepositoryCallback. Period
 * arguments are boxed Integers, so callers may pass null. Most methods also take an isCycle flag,
 * and the call and message queries take an isFamilyPlan flag as well.
 */
package com.melbelia.domain.repository;

import com.melbelia.data.bean.consumption.ConsumptionByCycle;
import com.melbelia.data.bean.datadaily.DataDaily;
import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.domain.bean.MessagesBo;
import com.melbelia.domain.bean.VoiceCallsBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;

import java.util.List;

public interface ConsumptionRepository {
    /**
     * The callback here yields presentation-layer view models, unlike the other methods, which
     * yield data or domain beans.
     */
    void getComsumptionsByCycle(
            SubscriptionBo subscriptionBo,
            Integer month,
            Integer year,
            boolean isCycle,
            RepositoryCallback<List<ConsumptionByCycleViewModel>> comsumptionsByCycleListener);

    void getComsumptionsBundles(
            SubscriptionBo subscriptionBo,
            Integer month,
            Integer year,
            RepositoryCallback<List<ConsumptionByCycle>> comsumptionsBundlesListener);

    /**
     * Takes a start and end month and year, so the range can span several months or cross a year.
     */
    void getVoiceCalls(
            SubscriptionBo subscriptionBo,
            Integer startMonth,
            Integer startYear,
            Integer endMonth,
            Integer endYear,
            boolean isCycle,
            boolean isFamilyPlan,
            RepositoryCallback<VoiceCallsBo> getVoiceCallsListener);

    /**
     * Takes one month and year, like the two consumption queries above.
     */
    void getDataDaily(
            SubscriptionBo subscriptionBo,
            Integer month,
            Integer year,
            boolean isCycle,
            RepositoryCallback<DataDaily> dataDailyCallback);

    /**
     * Same range parameters as getVoiceCalls. The callback delivers MessagesBo.
     */
    void getMessageCalls(
            SubscriptionBo subscriptionBo,
            Integer startMonth,
            Integer startYear,
            Integer endMonth,
            Integer endYear,
            boolean isCycle,
            boolean isFamilyPlan,
            RepositoryCallback<MessagesBo> getMessageCallsListener);

    /**
     * Takes only a year with no month, and returns a list of graphs through the callback.
     */
    void getGraphs(
            SubscriptionBo subscriptionBo,
            final Integer year,
            boolean isCycle,
            boolean isFamilyPlan,
            final RepositoryCallback<List<Graph>> graphsListListener);
}
