/*
 * Loads voice usage for the selected subscription. loadUsage builds a graphs request and a
 * consumptions request from the same subscription and filter type. It runs them one after the
 * other inside a single callSuspend block. Results reach observers through the graphs and
 * consumptions LiveData via postValue, so a background coroutine can set them. callFilter is a
 * separate state flow holding a string that only setCallFilter writes.
 */
package app.hilt.fragment2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chart.ChartMapper
import app.model.ConsumptionType
import app.usecase.ConsumptionsRepository2
import app.usecase.ContactNameLoader
import app.usecase.GraphsApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest
import melbelia.data.ws.api.simyoapi.model.GraphsRequest
import melbelia.entity.Consumptions
import melbelia.entity.Graphs
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.entity.graphs.GraphGroup
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * ViewModel que carga las gráficas y los consumos de voz de la suscripción seleccionada
 */

class UsageViewModel(
    app: Application,
    private val getGraphUseCase: GraphsApi,
    private val getConsumptionsUseCase: ConsumptionsRepository2,
    private val loadContactNameUseCase: ContactNameLoader
) : MelbeliaAppViewModel(app) {

    val consumptions: MutableLiveData<Consumptions> = MutableLiveData()
    val graphs: MutableLiveData<List<GraphGroup>> = MutableLiveData()

    /**
     * Starts as an empty string, and observers see it only through the read-only callFilter.
     */
    private val _callFilter = MutableStateFlow("")
    val callFilter = _callFilter.asStateFlow()

    private suspend fun requestGraphs(request: GraphsRequest) {
        val data: Graphs = getGraphUseCase.getGraphs(request)
        // The graphs are always mapped as VOICE, whatever filterType was requested.
        val v = ChartMapper.toGraphViewModel(data.graphs, ConsumptionType.VOICE)
        graphs.postValue(v)
    }

    suspend fun requestConsumptions(selectedSubscription: Subscription, request: ConsumptionsRequest) {
        val data = getConsumptionsUseCase.getConsumptions(selectedSubscription,request)
        data.consumptionInfoList?.let {
            // Sólo se busca el nombre de contacto cuando hay número
            for(i in it){
                // Entries without a number keep whatever name they already had.
                val tmp = i.otherNumber ?: continue
                // The number gets a plus sign before lookup, so 123 is looked up as +123.
                i.name = loadContactNameUseCase.loadContactName(appApplication, "+$tmp")
            }

        }
        // This is published only after every name lookup finishes. A null consumptionInfoList is
        // published as is.
        consumptions.postValue(data)
    }

    fun loadUsage(filterType: Int){
        // Filter type 7 is the only value flagged as special in the graphs request.
        val isSpecial = (filterType == 7)
        // With no selected subscription, nothing is requested and both LiveData keep their
        // previous values.
        val subscription: Subscription = CurrentUserData.selectedSubscription?:return
        // Graphs are requested before consumptions, so an exception from requestGraphs stops the
        // consumptions request in this block.
        callSuspend(CallOptions(true, handleError = false)) {
            val requestGraphs = GraphsRequest(isSpecial, subscription.billingCycle, filterType, subscription.msisdn, subscription.registrationDate)
            requestGraphs(requestGraphs)
            val requestConsumptions = ConsumptionsRequest(subscription.billingCycle, ConsumptionType.VOICE, filterType, subscription.registrationDate)
            requestConsumptions(subscription, requestConsumptions)
        }
    }

    fun setCallFilter(selectedCallfillter: String) {
        this._callFilter.value = selectedCallfillter
    }
}
