/*
 * Deactivates one bundle on the currently selected subscription. For prepaid lines it then loads
 * the expired bundles, and it posts both results to LiveData for the screen.
 */
package app.viewmodel.bundle

import android.app.Application
import app.model.ProductType
import app.usecase.BundleDeactivationRepository
import app.usecase.ExpiredBundlesApi
import melbelia.entity.Bond
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

class BundleDeactivationViewModel(
    app: Application,
    private val deactivateBundleListUseCase: BundleDeactivationRepository,
    private val getExpiredBundlesUseCase: ExpiredBundlesApi
) : MelbeliaAppViewModel(app) {

    val deactivateResult = MutableLiveData<Any?>()
    val expiredBundlesResult = MutableLiveData<Any?>()

    fun deactivateBundle(productID: String) {
        val subscription = CurrentUserData.selectedSubscription
        // With no selected subscription nothing runs and neither LiveData changes.
        subscription?.let { item ->
            callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
                val bond = Bond(productID = productID)
                // The use case takes a list, so the single ID is wrapped in a one-element list.
                val list = listOf(bond)
                deactivateResult.value = deactivateBundleListUseCase.deactivateBundleList(item, list)
                // Expired bundles are fetched only for PREPAGO lines, and only after
                // deactivateResult is set.
                if (item.productType == ProductType.PREPAGO) {
                    expiredBundlesResult.value = getExpiredBundlesUseCase.getExpiredBundles(item)
                }
            }
        }
    }
}
