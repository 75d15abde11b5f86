/*
 * Loads payment data for the subscription selected in CurrentUserData. refreshPaymentInfo first
 * requests subscriptions and menu data if no subscription id is set. Unless the current card is
 * temporal, it then runs one loading-tracked call. On the first load of a prepaid subscription
 * that is not temporarily deactivated, that call fetches expired bundles. It always fetches the
 * payment info and posts its card back to CurrentUserData. resetContents reruns this whenever a
 * subscription is passed in.
 */
package payment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.ActivationStatus
import app.model.MenuOption
import app.model.ProductType
import app.model.RechargeTab
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.ExpiredBundlesApi
import app.usecase.PaymentInfoRepository2

class PaymentViewModel(
    app: Application,
    private val getPaymentInfoUseCase: PaymentInfoRepository2,
    private val getExpiredBundlesUseCase: ExpiredBundlesApi,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    // LiveData
    val creditCardLiveData = MutableLiveData<Any?>()

    /**
     * While true, eligible subscriptions also get their expired bundles fetched; being public,
     * callers can change it.
     */
    var isInitialLoad = true

    /**
     * Si no hay suscripción seleccionada, obtiene todos los datos
     */
    private fun ensureSubscriptionSelected() {
        // A null id and an empty id both count as no selection.
        if (CurrentUserData.selectedSubscriptionId.value.isNullOrEmpty()) {
            retrieveSubscriptionsData()
            retrieveMenuData()
        }
    }

    /**
     * Obtiene los bonos caducados (en la carga inicial) y la tarjeta de la suscripción
     * seleccionada, salvo que la tarjeta actual sea temporal
     */
    fun refreshPaymentInfo() {
        ensureSubscriptionSelected()

        // A null card or a null isTemporal still proceeds, because only an explicit true skips the
        // fetch; this keeps a temporal card from being replaced at the postValue below.
        if (CurrentUserData.creditCard.value?.isTemporal != true) {
            // With no selected subscription, nothing is fetched.
            CurrentUserData.selectedSubscription?.let { selectedSubscription ->

                // Here, get the data
                callSuspend(callOptions = CallOptions(handleLoading = true)) {

                    // Get the expired bundles while on the initial load
                    if (isInitialLoad &&
                        selectedSubscription.productType == ProductType.PREPAGO &&
                        selectedSubscription.activationStatus != ActivationStatus.DEACTIVATED_TEMPORARILY
                    ) {
                        // The expired bundles, not a card, are posted to creditCardLiveData;
                        // postValue may be called off the main thread.
                        getExpiredBundlesUseCase.getExpiredBundles(selectedSubscription).run {
                            // Save expired bundles
                            creditCardLiveData.postValue(this)
                        }
                    }

                    // This runs on every refresh inside the call, whether or not the bundle
                    // condition held.
                    val creditCard = getPaymentInfoUseCase.getPaymentInfo(selectedSubscription).creditCard
                    CurrentUserData.creditCard.postValue(creditCard)
                }
            }
        }
    }

    fun getSubMenuTabId(): Int {
        // For example, PROGRAMADAS yields RechargeTab.SCHEDULED.value; null or any unlisted option
        // falls back to RECHARGES.
        return when(CurrentUserData.subMenuOptionId) {
            MenuOption.PROGRAMADAS -> RechargeTab.SCHEDULED.value
            MenuOption.HISTORIAL -> RechargeTab.HISTORIC.value
            else -> RechargeTab.RECHARGES.value
        }
    }

    /**
     * The argument only gates the refresh: refreshPaymentInfo reads
     * CurrentUserData.selectedSubscription, and a null argument does nothing.
     */
    override fun resetContents(selectedSubscription: Subscription?) {
        selectedSubscription?.also {
            refreshPaymentInfo()
        }
    }
}
