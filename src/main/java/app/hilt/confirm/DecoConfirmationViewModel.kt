/*
 * Builds a rate-change confirmation from navigation arguments, then submits that change and loads
 * the delivery address. The confirmation is written once into the SavedStateHandle under
 * "deco_confirmation_state", and confirmationState reads it back from there on every access.
 * submitRateChange posts the repository's result to rateChangeBlocked, and processError also sets
 * it to true for error type 22, so observers learn of a blocked change through one LiveData
 * whichever way it is reported.
 */
package app.hilt.confirm

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.usecase.PersonalDataApi
import app.usecase.RateSwitchRepository
import melbelia.common.exception.AppException
import melbelia.entity.Bond
import melbelia.entity.DecoConfirmationState
import melbelia.entity.DeliveryAddressData
import melbelia.entity.Subscription
import melbelia.presentation.base.BaseViewModel2.CallBlocks
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class DecoConfirmationViewModel constructor(app: Application,
                                            private val changeRateUseCase : RateSwitchRepository,
                                            private val personalDataUseCase: PersonalDataApi,
                                            private val savedStateHandle: SavedStateHandle) : MelbeliaAppViewModel(app) {

    /**
     * Starts false and is changed only by the result of changeRate or by processError.
     */
    val rateChangeBlocked = MutableLiveData(false)
    val deliveryAddressData = MutableLiveData<DeliveryAddressData>()
    /**
     * Null until restoreConfirmationState has stored a state; no copy is kept in the view model
     * itself.
     */
    val confirmationState: DecoConfirmationState?
        get() = savedStateHandle.get("deco_confirmation_state")

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        restoreConfirmationState(arguments)
    }

    /**
     * Does nothing when no state is stored or either product id is blank; otherwise it deactivates
     * the current product and activates the selected one, each passed as a one-element list.
     */
    fun submitRateChange() {
        confirmationState?.let { state ->
            if (state.currentProductId.isNotBlank() && state.selectedProductId.isNotBlank()) {
                callSuspend(CallOptions(handleLoading = true, handleError = true)) {
                    // postValue is used because it may be called from a background thread, unlike
                    // setValue.
                    rateChangeBlocked.postValue(changeRateUseCase.changeRate(
                        current = state.subscription,
                        deactivate = listOf(state.currentProductId),
                        activate = listOf(state.selectedProductId)
                    ))
                }
            }
        }
    }

    fun loadDeliveryAddress() {
        callSuspend(CallOptions(handleLoading = true, canDiscard = false)) {
            deliveryAddressData.postValue(personalDataUseCase.getDeliveryData())
        }
    }

    fun restoreConfirmationState(arguments: Bundle?) {
        // An existing entry wins, so after recreation the stored state is kept and the arguments
        // are not read again.
        if (!savedStateHandle.contains("deco_confirmation_state")) {
            // Any missing or wrongly typed argument returns without storing anything, which leaves
            // confirmationState null and makes submitRateChange a no-op.
            val currentSubscription = arguments?.getSerializable("ARGS_CURRENT_SUBSCRIPTION") as? Subscription ?: return
            val selectedBond = arguments.getSerializable("ARGS_RATE_SELECTION") as? Bond ?: return
            val currentRates = arguments.getSerializable("ARGS_RATE_CURRENT") as? List<*> ?: return
            // Only the first Bond in the list counts as the current rate; non-Bond entries are
            // skipped, and an empty list stores nothing.
            val currentBond = currentRates.filterIsInstance<Bond>().firstOrNull() ?: return

            val currentProductId = currentBond.productID ?: ""
            val selectedProductId = selectedBond.productID ?: ""
            // Null ids became "" above and are rejected here, so every state written below carries
            // two non-blank ids.
            if (currentProductId.isBlank() || selectedProductId.isBlank()) return

            // Missing price becomes 0f and each missing product-detail string becomes "".
            savedStateHandle["deco_confirmation_state"] = DecoConfirmationState(
                subscription = currentSubscription,
                currentProductId = currentProductId,
                selectedProductId = selectedProductId,
                selectedProductPrice = selectedBond.price ?: 0f,
                selectedCategory = selectedBond.productDetail?.category ?: "",
                selectedName = selectedBond.productDetail?.name ?: "",
                selectedSecondaryName = selectedBond.productDetail?.secondaryName ?: "",
                currentCategory = currentBond.productDetail?.category ?: "",
                currentName = currentBond.productDetail?.name ?: "",
                currentSecondaryName = currentBond.productDetail?.secondaryName ?: ""
            )
        }
    }

    override fun processError(exception: AppException?, callOptions: CallOptions, callBlocks: CallBlocks) {
        // error type 22 means the rate change is blocked
        if (exception?.info?.type?.toIntOrNull() == 22) {
            rateChangeBlocked.postValue(true)
        } else {
            // Every other error, including a null exception, falls through to the base handling.
            super.processError(exception, callOptions, callBlocks)
        }
    }

    companion object
}
