/*
 * Loads the promotional bundles for the subscription in CurrentUserData, tracks which of them the
 * user has picked, and activates that pick. init starts the list fetch and creates an empty
 * selection list. selectBundle and deselectBundle change that list in place and set the same
 * instance again so observers refresh. activateSelectedBundles sends the selection, reports the
 * outcome through two boolean LiveData, then empties the selection and reloads the list. init must
 * have run with a subscription present before the selection methods are called, since they
 * dereference selectedBundles.value with !!.
 */
package app.bundle

import android.app.Application
import android.os.Bundle
import app.usecase.BundleActivationRepository
import app.usecase.BundleListRepository
import melbelia.entity.Bond
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

class BundleViewModel(
    app: Application,
    val activateBundleListUseCase: BundleActivationRepository,
    private val getPromoBundleListUseCase: BundleListRepository
) : MelbeliaAppViewModel(app) {
    val promoBundles = MutableLiveData<List<Bond>>()
    /**
     * Holds one MutableList that is changed in place, so observers learn of a change only because
     * the same instance is set or posted again.
     */
    val selectedBundles = MutableLiveData<MutableList<Bond>>()
    val activateSuccess = MutableLiveData(false)
    val activateFailure = MutableLiveData(false)

    fun activateSelectedBundles() {
        val selectedSubscription = CurrentUserData.selectedSubscription
        if (selectedSubscription != null) {
            callSuspend(BaseViewModel2.CallOptions(
                true,
                canDiscard = false,
                canRetry = false
            )) {
                // Both flags are reset first, so an observer sees a fresh true for this attempt
                // even if an earlier attempt left the same flag true.
                activateSuccess.postValue(false)
                activateFailure.postValue(false)
                val success = activateBundleListUseCase.activateBundleList(selectedSubscription, selectedBundles.value!!)
                if (success) {
                    activateSuccess.postValue(true)
                } else {
                    activateFailure.postValue(true)
                }

                // The selection is emptied whether activation succeeded or failed.
                selectedBundles.value!!.clear()
                // postValue is used here because this block may run off the main thread, where
                // setValue is not allowed.
                selectedBundles.postValue(selectedBundles.value) // Notify observers

                getBundleList(selectedSubscription)
            }
        }
    }

    fun selectBundle(bundle: Bond) {
        // The contains check keeps each bundle in the list once, so selecting it again changes
        // nothing and notifies no one.
        if (!selectedBundles.value!!.contains(bundle)) {
            selectedBundles.value!!.add(bundle)
            // setValue must run on the main thread, so selectBundle and deselectBundle are meant
            // for UI callers.
            selectedBundles.setValue(selectedBundles.value) // Notify observers
        }
    }

    fun deselectBundle(bundle: Bond) {
        // remove returns false for a bundle that was not selected, so observers are notified only
        // on a real change.
        if (selectedBundles.value!!.remove(bundle)) {
            selectedBundles.setValue(selectedBundles.value) // Notify observers
        }
    }

    suspend fun getBundleList(subscription: Subscription) {
        promoBundles.postValue(getPromoBundleListUseCase.getBundleList(CurrentUserData.selectedSubscription!!))
    }

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        val selectedSubscription = CurrentUserData.selectedSubscription
        if (selectedSubscription != null) {
             callSuspend(
                BaseViewModel2.CallOptions(
                    handleLoading = true,
                    canDiscard = false,
                    canRetry = false
                )
            ) {
                 getBundleList(selectedSubscription)
            }

            // The empty selection is created only when a subscription exists; otherwise
            // selectedBundles.value stays null.
            selectedBundles.setValue(emptyList<Bond>().toMutableList())
        }
    }

    override fun resetContents(selectedSubscription: Subscription?) {
        if (selectedSubscription != null) {
            // Reloads only the bundle list for the new subscription and leaves the current
            // selection untouched.
            callSuspend(BaseViewModel2.CallOptions(true)) {
                 getBundleList(selectedSubscription)
            }
        }
    }
}
