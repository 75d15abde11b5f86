/*
 * Holds one process-wide, in-memory copy of the signed-in user's session: token, name,
 * subscription list, favorite and selected subscription ids, the menus per subscription type, the
 * current navigation choice, and many one-off flags. The visible menu is derived on every read
 * from the selected subscription and the loaded menus. The menu and sub-menu setters keep each
 * other consistent and record the previous choice. Changing the favorite or the selection re-sorts
 * the list so the favorite comes first. clear() resets the session part but leaves most flags as
 * they are.
 */
package melbelia.entity.common

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import app.model.BundlePromoType
import app.model.EnvironmentType
import app.model.MenuOption
import app.model.ProductType

import melbelia.entity.Menu
import melbelia.entity.PaymentMethod
import melbelia.entity.Subscription
import melbelia.entity.UserSubscriptions

object CurrentUserData {
    var ikaueScreenView = ""

    val apiAccessToken = MutableLiveData("")
    val name = MutableLiveData("")
    val subscriptions = MutableLiveData<List<Subscription>>(emptyList())
    val favoriteSubscriptionId = MutableLiveData("")
    val selectedSubscriptionId = MutableLiveData("")
    /**
     * Gives the url of the BONOS item in the menu of the selected subscription, or the UNAVAILABLE
     * id when there is no selection, no matching menu or no such item.
     */
    val bundlePromoUrl: String get() = currentMenu.firstOrNull { it.id == MenuOption.BONOS.id }?.url ?: BundlePromoType.UNAVAILABLE.id

    var pendingInvoicePaymentDialogShownThisSession: Boolean = false

    /**
     * A null isActive counts as inactive, and a null list gives false.
     */
    fun hasActiveSubscription(): Boolean = subscriptions.value?.any { it.isActive == true } ?: false

    // Menus API
    val menus = MutableLiveData<List<Menu>>(emptyList())

    /**
     * Recomputed on every read, so it follows changes to selectedSubscriptionId and menus without
     * any refresh call.
     */
    val currentMenu: List<Menu.Item>
        get() = selectedSubscription?.let { subscription ->
            getMenu(subscription)
        } ?: emptyList()

    /**
     * Picks the first menu whose payType equals the subscription's paymentType and whose
     * activationState equals the name of its activationStatus enum, and returns its items, or an
     * empty list when none matches.
     */
    fun getMenu(subscription: Subscription): List<Menu.Item>  = menus.value?.firstOrNull {
        it.payType == subscription.paymentType && it.activationState == subscription.activationStatus.name
    }?.items ?: emptyList()

    // App navigation
    var menuOptionId: MenuOption = MenuOption.INICIO
        set(value) {
            // The equality check also stops the two navigation setters from calling each other
            // without end.
            if(field != value) {
                previusMenuOptionId = field
                // The field is stored before the sub-menu is updated, so when the sub-menu setter
                // sets this property back to its parent, it sees an equal value and does nothing.
                field = value
                val item = currentMenu.find { it.id == value.id }
                val items = item?.submenuItems
                // An unknown option, or one without sub-items, clears the sub-menu choice.
                if(items.isNullOrEmpty()){
                    subMenuOptionId = null
                } else {
                    if(subMenuOptionId == null) {
                        subMenuOptionId = MenuOption.parseId(items[0].id)
                    } else {
                        //Si la subopcion actual no pertenece a este menu, selecciona la primera
                        val isSubMenuChecked = items.firstOrNull { it.id == subMenuOptionId?.id }
                        if( isSubMenuChecked === null){
                            subMenuOptionId = MenuOption.parseId(items[0].id)
                        }
                    }
                }
            }
        }
    var previusMenuOptionId: MenuOption = MenuOption.INICIO

    var previusSubMenuOptionId: MenuOption? = null
    var subMenuOptionId: MenuOption? = null
        set(value) {
            if(field != value) {
                previusSubMenuOptionId = field
                field = value
                if (value != null){
                    // Finds the first top-level item that lists this sub-option and selects it, so
                    // the main option always matches the chosen sub-option; parseId must recognize
                    // that parent id, or the !! throws.
                    val menu = currentMenu.find { it.submenuItems?.any { it.id == value.id } == true }
                    if (menu != null) menuOptionId = MenuOption.parseId(menu.id)!!
                }
            }
        }


    var deepLinkTargetScreenId: String? = null
    var deepLinkArgs: Bundle? = null // Apunta a una pantalla que aun no se haya desplegado
    var mustUpdateCreditCard = MutableLiveData(false)

    /////// Variables actualizables ///////
    //Variable para saber si ya se mostro la animacion inicial de la app
    var animationWasShown: Boolean = false

    var moreInfoIntentFromWidget: Boolean = false

    var forceShowPasswordInBiometricOnce: Boolean = false

    var isMsisdnLogin: Boolean = false

    //Variable para encender el flujo de rateNewFlow
    var isRateNewFlow = false

    //Variable escuchar isRateNewFlow y validarlo
    var isRateNewFlowListener: MutableLiveData<Boolean> = MutableLiveData(false)

    var itemPositionToUpdate: Int? = null

    //Variable para actualizar la tarjeta
    var creditCard: MutableLiveData<PaymentMethod.CreditCard?> = MutableLiveData()

    var creditCardComlete: MutableLiveData<String?> = MutableLiveData()

    var cyclesNumber: Int? = null

    //Variable para obtener los ultimos 6 meses
    var lastSixMonths = false

    //Variable para obtener el mes seleccionado en cada vista
    var selectedMonth: Int? = null

    var appEnvironment: EnvironmentType? = null

    var currentLabelButtonFilter: String? = null

    var initialSubscriptionDownload: Boolean = false

    var mustRemoveCreditCard: Boolean = false

    //Variable para identificar cambio a SIM
    var changeToSIM: Boolean = false

    var showEsimButtonActivation: Boolean = false

    var showSimButtonActivation: Boolean = false

    var totalPending: Float = 0f

    var screenIdPspRecharges: String = MenuOption.RECARGAS.id
    var mandatoryPaymenteSim: Boolean = true

    //Variable para sync con el widget
    var msisdnIntentFromWidget: MutableLiveData<String?> = MutableLiveData(null)

    var askForPermission  = true
    /**
     * Uses LiveData setValue, so it must run on the main thread.
     */
    fun clear() {
        appEnvironment = null
        apiAccessToken.value = ""
        name.value = ""
        subscriptions.value = emptyList()
        favoriteSubscriptionId.value = ""
        selectedSubscriptionId.value = ""
        menus.value = emptyList()
        // Runs after menus is emptied, so the menu setter finds no item and already sets
        // subMenuOptionId to null; both previous-option fields are overwritten by these
        // assignments.
        menuOptionId = MenuOption.INICIO
        subMenuOptionId = null
        creditCard.value = null
        creditCardComlete.value = null
        askForPermission = true
        animationWasShown = false
        pendingInvoicePaymentDialogShownThisSession = false
    }

    fun findSubscriptionByMsisdn(msisdnToFind: String): Subscription? = subscriptions.value?.find { it.msisdn == msisdnToFind }
    fun findSubscriptionId(id: String?): Subscription? = subscriptions.value?.find { it.id == id }

    var favoriteSubscription: Subscription?
        get() = findSubscriptionId(favoriteSubscriptionId.value)
        set(value) {
            // A null value stores an empty id, so the getter then finds no subscription unless one
            // has an empty id.
            favoriteSubscriptionId.value = value?.id.orEmpty()
            sortSubscriptions()
        }

    var selectedSubscription: Subscription?
        get() = findSubscriptionId(selectedSubscriptionId.value)
        set(value) {
            // The order is kept by favorite only, so re-sorting here leaves the order as it was
            // unless favoriteSubscriptionId changed since the last sort.
            selectedSubscriptionId.value = value?.id.orEmpty()
            sortSubscriptions()
        }

    fun updateItemAlias(item: Subscription, newAlias: String) {
        item.alias = newAlias
    }
    fun setUserSubscriptions(userSubscriptions: UserSubscriptions) {
        name.value = userSubscriptions.username
        // The stored favorite id is kept, so a favorite from before still moves to the front of
        // the new list.
        sortSubscriptions(userSubscriptions.subscriptions)
    }

    // La suscripcion favorita va primero
    private fun sortSubscriptions(subscriptionList: List<Subscription> = subscriptions.value!!) {
        // The key is false for the favorite and true for the rest, and false sorts first;
        // sortedWith is stable, so for [A, B, C] with favorite C the result is [C, A, B].
        subscriptions.value = subscriptionList.sortedWith(
            compareBy(
                { it.id != favoriteSubscriptionId.value },
            ),
        )
    }

    /**
     * Prepaid means ProductType.PREPAGO from the payment type; a null isActive excludes the
     * subscription.
     */
    val prepaidActiveSubscriptions: List<Subscription> get() =
        subscriptions.value?.filter { ProductType.fromPaymentType(it.paymentType) == ProductType.PREPAGO && it.isActive == true } ?: emptyList()

    val postpaidActiveSubscriptions: List<Subscription> get() =
        subscriptions.value?.filter { ProductType.fromPaymentType(it.paymentType) == ProductType.CONTRATO && it.isActive == true } ?: emptyList()

    /**
     * Uses the first subscription with that msisdn, and gives null when there is none or the list
     * is null.
     */
    fun getProductTypeFor(msisdn: String): ProductType? = subscriptions.value?.find { it.msisdn == msisdn }?.let { ProductType.fromPaymentType(it.paymentType) }

    val hasSubscriptions: Boolean get() = subscriptions.value.orEmpty().isNotEmpty()
}
