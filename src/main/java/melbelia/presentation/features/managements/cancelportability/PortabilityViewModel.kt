/*
 * Loads the user's portabilities and combines them with the currently selected subscription to
 * post one PortabilityAction to actionEvents. Loading, cancelling and customer-id requests each
 * run through callSuspend with loading handled and errors not handled. The portabilities list is
 * the shared state: loadPortabilities replaces it and cancelPortability rewrites the matching
 * entry, and both then call updateActionState so the UI follows. Customer ids and cancellation
 * results go out as single events, while getSignature signs a customer id synchronously.
 */
package melbelia.presentation.features.managements.cancelportability

import android.app.Application
import androidx.lifecycle.MutableLiveData
import melbelia.entity.Portability
import melbelia.entity.PortabilityCancellation
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.PortabilityApi
import app.ui.dialog.SingleEventLiveData
import oblatro.cancellation.OblatroCancelSigner

/**
 * Portability view model.
 *
 * @constructor Create empty Portability view model
 */
class PortabilityViewModel(
    application: Application,
    private val portabilityUseCase: PortabilityApi,
    private val oblatroSignatureProvider: OblatroCancelSigner
) : MelbeliaAppViewModel(application) {

    /**
     * Pending state live data (not used)
     */
    private val pendingLiveData = MutableLiveData<Any>()

    /**
     * Customer id events
     */
    val customerIdEvents = SingleEventLiveData<String>()

    /**
     * Action events
     */
    val actionEvents = MutableLiveData<PortabilityAction>()

    /**
     * Cancellation events
     */
    val cancellationEvents = SingleEventLiveData<PortabilityCancellation>()

    /**
     * Portabilities loaded for the user
     */
    private var portabilities: List<Portability> = emptyList()

    /**
     * Cancel portability
     *
     * @param msisdn
     */
    fun cancelPortability(msisdn: String) {
        callSuspend(CallOptions(handleLoading = true, handleError = false)) {
            val result = portabilityUseCase.cancelPortability(msisdn)
            // The cancelled entry is marked here instead of reloaded. Its new state text contains
            // both CANCEL_STATE markers once lowercased, and it gets the returned cancellationId.
            // As a result, isCancelling is true for it and updateActionState posts
            // CancellationInProgress.
            val resultPortabilities = portabilities.map {
                if (it.msisdn == msisdn) {
                    it.copy(
                        state = "Tramitando cancelación",
                        cancellationId = result.cancellationId,
                        cancellable = false
                    )
                } else it
            }

            portabilities = resultPortabilities
            // The cancellation event is posted before the action state is recomputed from the
            // updated list.
            cancellationEvents.postValue(result)
            updateActionState()
        }
    }

    /**
     * Load customer id
     *
     */
    fun loadCustomerId() {
        callSuspend(CallOptions(handleLoading = true, handleError = false)) {
            val id = portabilityUseCase.getCustomerId().id
            // A null or empty id posts nothing, so the fragment's customer-id observer is not
            // triggered.
            if (id?.isNotEmpty() == true) {
                customerIdEvents.postValue(id)
            }
        }
    }

    /**
     * Load the available portabilities
     *
     */
    fun loadPortabilities() {
        callSuspend(CallOptions(handleLoading = true, handleError = false)) {
            portabilities = portabilityUseCase.getPortabilities()
            updateActionState()
        }
    }

    /**
     * Signs the customer id for the Oblatro cancellation
     */
    fun getSignature(customerId: String): String = oblatroSignatureProvider
        .signCustomerId(customerId)

    /**
     * Whether the portability already has a cancellation in progress
     *
     * @param portability
     * @return
     */
    fun isCancelling(portability: Portability): Boolean {
        // Lowercasing makes the match case-insensitive, and a null state becomes empty and fails
        // the check. For example, "Tramitando Cancelación" matches, but "Tramitando alta" lacks
        // "cancel" and does not.
        var cancellingState =
            portability.state?.lowercase().orEmpty().run {
                contains(CANCEL_STATE1) && contains(CANCEL_STATE2)
            }
        val cancellationId = portability.cancellationId

        // Any non-empty cancellationId counts as cancelling, even when the state text does not
        // match.
        if (!cancellingState && !cancellationId.isNullOrEmpty()) {
            cancellingState = true
        }

        return cancellingState
    }

    /**
     * Update action state
     * Sets the correct Action to the UI given the select subscription and the loaded
     * portability info details
     */
    private fun updateActionState() {
        // Checks run in this order: a missing subscription gives Unavailable, an internet
        // subscription gives NotApplicable, and a null or empty msisdn gives Unavailable.
        val selectedSubscription = CurrentUserData.selectedSubscription
        if (selectedSubscription == null) {
            actionEvents.postValue(PortabilityAction.Unavailable)
            return
        }

        if (selectedSubscription.isInternet) {
            actionEvents.postValue(PortabilityAction.NotApplicable)
            return
        }

        val msisdn = selectedSubscription.msisdn
        if (msisdn.isNullOrEmpty()) {
            actionEvents.postValue(PortabilityAction.Unavailable)
            return
        }

        // Only the first portability with the same msisdn is used. An in-progress cancellation
        // wins over cancellable, so an entry that is both yields CancellationInProgress.
        val selectedPortability = portabilities.firstOrNull { it.msisdn == msisdn }
        val action = when {
            selectedPortability == null -> {
                PortabilityAction.Unavailable
            }
            isCancelling(selectedPortability) -> {
                PortabilityAction.CancellationInProgress(msisdn, selectedPortability)
            }
            selectedPortability.cancellable -> {
                PortabilityAction.Cancelable(msisdn, selectedPortability)
            }
            else -> {
                PortabilityAction.Unavailable
            }
        }

        actionEvents.postValue(action)
    }

    /**
     * Reloading after the base reset recomputes the action for the newly selected subscription.
     */
    override fun resetContents(newSubscription: Subscription?) {
        super.resetContents(newSubscription)
        loadPortabilities()
    }

    companion object {
        const val CANCEL_STATE1 = "tramitando"
        const val CANCEL_STATE2 = "cancel"
    }
}
