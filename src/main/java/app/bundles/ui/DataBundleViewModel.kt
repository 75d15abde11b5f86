/*
 * Holds the state of a screen where the user picks bundles for the selected subscription and
 * activates them. The selection lives in one mutable list inside selectedBundles, which addBundle
 * and removeBundle change in place and then reassign so observers fire. activateSelectedBundles
 * sends that list, sets a success or failure flag, empties the list and then calls
 * loadSubscriptionData. That call refreshes the msisdn text and the extra bundle groups and starts
 * a fresh empty selection.
 */
package app.bundles.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import melbelia.entity.Bond
import melbelia.entity.BundlesGroup
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.BundleActivationRepository
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.ExtraBundlesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataBundleViewModel(
    app: Application, val activateBundleListUseCase: BundleActivationRepository,
    private val getExtraBundleListUseCase: ExtraBundlesApi,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    val msisdnText = MutableLiveData<String>()
    /**
     * Starts as a non-null empty list; every !! read in this class relies on it staying non-null.
     */
    val selectedBundles = MutableLiveData<MutableList<Bond>>(mutableListOf())
    val extraBundles = MutableLiveData<List<BundlesGroup>>()
    /**
     * Only activateSelectedBundles sets these to true: activating on success, activationError on
     * failure. Both go back to false at the start of each attempt.
     */
    val activating = MutableLiveData(false)
    val activationError = MutableLiveData(false)

    fun activateSelectedBundles() {

        // Does nothing when no subscription is selected.
        CurrentUserData.selectedSubscription?.also { subscription ->
            callSuspend(
                // A refusal is shown as the screen's error (unhandled, it would end the coroutine uncaught).
                CallOptions(
                    handleLoading = true,
                    handleError = true,
                    canDiscard = false
                )
            ) {
                activating.postValue(false)
                activationError.postValue(false)
                val result = activateBundleListUseCase.activateBundleList(subscription, selectedBundles.value!!)
                if (result)
                    activating.postValue(true)
                else
                    activationError.postValue(true)
                // The list is cleared in place whatever the result, so a failed activation also
                // drops the selection.
                selectedBundles.value!!.clear()
                // re-post the same list so observers see the change
                selectedBundles.postValue(selectedBundles.value)

                // loadSubscriptionData assigns LiveData through .value, which must run on the main
                // thread, hence the switch. It also swaps the cleared list for a new empty one.
                withContext(Dispatchers.Main) { loadSubscriptionData() }
            }
        }

    }

    fun addBundle(bundle: Bond) {
        // Membership uses Bond's equals, so an equal bundle is kept once. Reassigning the same
        // list is what tells observers about the in-place add.
        if (!selectedBundles.value!!.contains(bundle)) {
            selectedBundles.value!!.add(bundle)
            selectedBundles.value = selectedBundles.value
        }
    }

    fun loadSubscriptionData(){
        ensureSubscriptionLoaded()
        CurrentUserData.selectedSubscription?.apply {
            // A mobile line shows its msisdn after a leading space; any other subscription shows
            // an empty string.
            msisdnText.value = if (isMobile){
                " ${CurrentUserData.selectedSubscription?.msisdn}"
            }else ""

            // Unlike activation, errors from the extra-bundle fetch are not handled by the base
            // call.
            callSuspend(
                CallOptions(
                    handleLoading = true,
                    handleError = false,
                    canDiscard = false
                )
            ){
                extraBundles.postValue(getExtraBundleListUseCase.getExtraBundleList(this@apply))
            }

            // A new empty list is assigned rather than the old one cleared, so bundles picked for
            // an earlier subscription don't carry over.
            selectedBundles.value = emptyList<Bond>().toMutableList()
        }
    }

    fun removeBundle(bundle: Bond) {
        // remove returns false when the bundle is absent, so observers are notified only on a real
        // change.
        if (selectedBundles.value!!.remove(bundle)) {
            selectedBundles.value = selectedBundles.value
        }
    }

    override fun resetContents(subscription: Subscription?){
        // Only the argument's nullness matters; the reload works on
        // CurrentUserData.selectedSubscription.
        subscription?.apply { loadSubscriptionData() }
    }

    // Loads subscriptions and menu only while no subscription is selected yet
    fun ensureSubscriptionLoaded() {
        // A null id and an empty id both count as no selection.
        if (CurrentUserData.selectedSubscriptionId.value.isNullOrEmpty()) {
            retrieveSubscriptionsData()
            retrieveMenuData()
        }
    }
}
