/*
 * Deactivates a bundle on the currently selected subscription and exposes the outcome, the
 * refreshed expired bundles and price totals as LiveData for observers. deactivateBundle runs the
 * repository call inside callSuspend, then reloads expired bundles for prepaid lines only. The
 * filter and sum helpers are independent of that flow. Both sums write the same totalPrice, so the
 * last call wins.
 */
package app.bundles

import android.app.Application
import app.model.ProductType
import app.usecase.BundleDeactivationRepository
import app.usecase.ExpiredBundlesApi
import melbelia.entity.Bond
import melbelia.entity.ExpiredBundle
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

class BundleDeactivationViewModel(
        app: Application,
        private val deactivateBundleListUseCase: BundleDeactivationRepository,
        private val getExpiredBundlesUseCase: ExpiredBundlesApi
) : MelbeliaAppViewModel(app) {

    val deactivationResult = MutableLiveData<Boolean>()
    val expiredBundles = MutableLiveData<List<ExpiredBundle>>()
    val totalPrice = MutableLiveData<Float>()

    fun deactivateBundle(productID: String) {
        // With no selected subscription nothing runs and no LiveData is updated.
        val subscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(BaseViewModel2.CallOptions(true)) {
            val bond = Bond(productID)
            deactivationResult.value =
                    deactivateBundleListUseCase.deactivateBundleList(subscription, listOf(bond))
            // Only prepaid subscriptions reload expired bundles; for others expiredBundles keeps
            // its previous value.
            if (subscription.productType == ProductType.PREPAGO) {
                expiredBundles.value = getExpiredBundlesUseCase.getExpiredBundles(subscription)
            }
        }
    }

    // Keeps only the expired bundles whose product is among the extra bundles
    fun filterExpiredBundles(
            extraBundles: List<Bond>,
            expiredBundles: List<ExpiredBundle>
    ): List<ExpiredBundle> {
        return expiredBundles.filterTo(ArrayList()) {
            extraBundles.any { bundle -> bundle.productID == it.productID }
        }
    }

    fun sumBondPrices(extraBundles: List<Bond>) {
        // Null prices count as zero: prices 2.5, null and 1.0 give 3.5, and an empty list gives 0.
        totalPrice.value = extraBundles.fold(0f) { total, bond -> total + (bond.price ?: 0f) }
    }

    fun sumExpiredBundlePrices(expiredBundles: List<ExpiredBundle>) {
        totalPrice.value = expiredBundles.fold(0f) { total, bond -> total + (bond.price ?: 0f) }
    }
}
