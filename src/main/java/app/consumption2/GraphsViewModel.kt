/*
 * Loads chart data and data-usage consumptions for the selected subscription over a chosen period,
 * and exposes each result as LiveData. loadPeriod reads the subscription, builds a graphs request
 * and a consumptions request from its billing cycle, registration date and the period, and then
 * runs loadGraphs and loadConsumptions one after the other inside a single callSuspend block.
 * Graph results are mapped by ChartMapper into GraphGroup lists of DATA type. Consumption results
 * are posted unmapped as Any. Both use postValue, so they can be set from the coroutine.
 */
package app.consumption2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chart.ChartMapper
import app.model.ConsumptionType
import app.usecase.ConsumptionsRepository2
import app.usecase.GraphsApi
import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest
import melbelia.data.ws.api.simyoapi.model.GraphsRequest
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.entity.graphs.GraphGroup
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class GraphsViewModel(
    app: Application,
    private val getGraphUseCase: GraphsApi,
    private val getConsumptionsUseCase: ConsumptionsRepository2
) : MelbeliaAppViewModel(app) {

    private val consumptionsState = MutableLiveData<Any>()
    private val graphsState = MutableLiveData<List<GraphGroup>>()

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun getConsumptionsState(): MutableLiveData<Any> {
        return consumptionsState
    }

    fun getGraphsState(): MutableLiveData<List<GraphGroup>> {
        return graphsState
    }

    fun loadPeriod(period: Int) {
        // True only for a period of exactly 7, so loadPeriod(7) sends true and loadPeriod(30)
        // sends false.
        val unique = period == 7
        val subscription = CurrentUserData.selectedSubscription
        // With no selected subscription nothing is requested, and both LiveData keep their
        // previous values.
        if (subscription == null) return
        callSuspend(
            BaseViewModel2.CallOptions(
                handleLoading = true,
                canDiscard = false
            )
        ) {
            val graphsRequest = GraphsRequest(
                unique,
                subscription.billingCycle,
                period,
                subscription.msisdn,
                subscription.registrationDate
            )
            // This runs before the consumptions request, so an exception thrown here stops the
            // block and no consumptions are loaded.
            loadGraphs(graphsRequest)
            val consumptionsRequest = ConsumptionsRequest(
                subscription.billingCycle,
                ConsumptionType.DATA,
                period,
                subscription.registrationDate
            )
            loadConsumptions(subscription, consumptionsRequest)
        }
    }

    suspend fun loadGraphs(request: GraphsRequest) {
        val graphs = getGraphUseCase.getGraphs(request)
        val groups = ChartMapper.toGraphViewModel(graphs.graphs, ConsumptionType.DATA)
        graphsState.postValue(groups)
    }

    suspend fun loadConsumptions(
        subscription: Subscription,
        request: ConsumptionsRequest
    ) {
        val consumptions = getConsumptionsUseCase.getConsumptions(subscription, request)
        consumptionsState.postValue(consumptions)
    }

}
