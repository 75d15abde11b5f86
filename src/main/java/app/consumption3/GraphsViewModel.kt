/*
 * Loads usage graphs and consumption records for the selected subscription and publishes them
 * through the two LiveData fields. loadData builds both requests from the current subscription
 * inside one callSuspend block. Graphs are fetched, mapped and posted first. Consumptions follow,
 * and each entry gets a contact name looked up before the whole model is posted.
 */
package app.consumption3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.chart.ChartMapper
import app.model.ConsumptionType
import app.usecase.ConsumptionsRepository2
import app.usecase.ContactNameLoader
import app.usecase.GraphsApi
import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest
import melbelia.data.ws.api.simyoapi.model.GraphsRequest
import melbelia.entity.Consumptions
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.entity.graphs.GraphGroup
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class GraphsViewModel(app: Application, getGraphUseCase: GraphsApi, getConsumptionsUseCase: ConsumptionsRepository2, loadContactNameUseCase: ContactNameLoader) : MelbeliaAppViewModel(app) {

    val graphUseCase = getGraphUseCase
    val consumptionsUseCase = getConsumptionsUseCase
    val contactNameUseCase = loadContactNameUseCase

    val consumptionsData = MutableLiveData<Consumptions?>()
    val graphsData = MutableLiveData<List<GraphGroup>?>()

    fun loadData(type: Int) {

        // Only a type of 7 sets the first flag passed to GraphsRequest.
        val isSpecialType = (type == 7)
        // With no selected subscription, nothing is requested and neither LiveData changes.
        val selectedSubscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(CallOptions(true, handleError = false)) {
            val graphsRequest = GraphsRequest(isSpecialType, selectedSubscription.billingCycle, type,
                selectedSubscription.msisdn, selectedSubscription.registrationDate)

            // Runs before the consumptions request in the same block, so an exception here stops
            // consumptions from being loaded.
            loadGraphs(graphsRequest)

            val consumptionsRequest = ConsumptionsRequest(selectedSubscription.billingCycle,
                ConsumptionType.MESSAGE, type, selectedSubscription.registrationDate)
            loadConsumptions(selectedSubscription, consumptionsRequest)
        }
    }

    private suspend fun loadGraphs(request: GraphsRequest) {
        val response = graphUseCase.getGraphs(request)
        val mapped = ChartMapper.toGraphViewModel(response.graphs, ConsumptionType.MESSAGE)
        // postValue lets the result be published from a background thread.
        graphsData.postValue(mapped)
    }

    suspend fun loadConsumptions(selectedSubscription: Subscription, request: ConsumptionsRequest) {
        val consumptionsModel = consumptionsUseCase.getConsumptions(selectedSubscription, request)

        val infoList = consumptionsModel.consumptionInfoList

        // A null list is posted as it is, with no name lookup.
        if (infoList == null) {
            consumptionsData.postValue(consumptionsModel)
            return
        }

        // Resolve a contact name for every entry that has a counterpart number
        for (info in infoList) {
            // Entries without a counterpart number keep their existing name.
            val otherNum = info.otherNumber ?: continue
            // A "+" is put before the stored number, so 123 is looked up as +123.
            val contactName = contactNameUseCase.loadContactName(appApplication, "+$otherNum")
            // Mutates the entry in place, so the posted model carries the resolved names.
            info.name = contactName
        }

        consumptionsData.postValue(consumptionsModel)
    }


}
