/*
 * Runs a rate change screen for one subscription. init reads the subscription, the selected rate
 * and the current rates from the arguments Bundle, and it must run first: until then
 * currentSubscription is null and both action methods do nothing. deactivateBundles and
 * applyRateChange run their repository calls inside callSuspend and post the outcome to
 * rateLimitState, navigationRoute or deactivationResult. loadCreditCard fills the shared
 * CurrentUserData.creditCard, and the two getPaymentInfo builders read it back with the token and
 * msisdn to build recharge payloads. processError sends error type 22 to rateLimitState instead of
 * the parent handler.
 */
package app.bundles

import kotlinx.coroutines.delay
import android.app.Application
import android.os.Bundle
import app.ui.dialog.SingleEventLiveData
import app.ui.infosheet.DeletePaymentInfoViewModel
import app.usecase.AuthRepository
import app.usecase.BundleDeactivationRepository
import app.usecase.CredentialLoader
import app.usecase.ExpiredBundlesApi
import app.usecase.LogoutRepository
import app.usecase.PaymentInfoRemover
import app.usecase.PaymentInfoRepository2
import app.usecase.RateSwitchRepository
import app.usecase.SpentBundlesRepository
import melbelia.common.exception.AppException
import melbelia.entity.Bond
import melbelia.entity.PaymentMethod
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallBlocks
import melbelia.presentation.base.BaseViewModel2.CallOptions
import androidx.lifecycle.MutableLiveData

class RateChangeViewModel(
    app: Application,
    private val changeRateUseCase: RateSwitchRepository,
    private val deactivateBundleListUseCase: BundleDeactivationRepository,
    deletePaymentInfoUseCase: PaymentInfoRemover,
    private val getPaymentInfoUseCase: PaymentInfoRepository2,
    val getExpiredBundlesUseCase: ExpiredBundlesApi,
    private val loadCredentialsUseCase: CredentialLoader,
    val loginUseCase: AuthRepository,
    val logoutUseCase: LogoutRepository,
    val getSpentBundlesUseCase: SpentBundlesRepository

) : DeletePaymentInfoViewModel(app, deletePaymentInfoUseCase) {

    /**
     * Only init sets this, and every action method begins with a null check on it.
     */
    private var currentSubscription: Subscription? = null
    private var selectedRate: Bond? = null
    /**
     * Filled by init when ARGS_RATE_CURRENT holds a list; deactivateBundles overwrites it with
     * newRate when that argument held a single Bond.
     */
    var ratesList: List<Bond> = emptyList()
    private var newRate: Bond? = null
    private var activeRate: Bond? = null
    /**
     * Takes the result of whichever repository call deactivateBundles makes, and processError also
     * sets it to true for error type 22.
     */
    val rateLimitState = MutableLiveData(false)
    val deactivationResult = SingleEventLiveData<Boolean>()
    /**
     * Fires once the session has been closed.
     */
    val logoutResult = MutableLiveData(false)
    /**
     * Only the base-rate deactivation path in deactivateBundles posts a route here.
     */
    val navigationRoute = MutableLiveData<String>("")


    /**
     * Chooses its path from the selected rate's productID alone. Example: a productID equal to
     * Bond.BASE_RATE.productID is filtered out, productList is empty, and deactivateBundleList
     * runs with ratesList. Any other ID produces a one-item productList, which goes to changeRate
     * with an empty bundle list. Nothing happens if selectedRate is null.
     */
    fun deactivateBundles() {
        currentSubscription?.let {
            callSuspend(CallOptions(handleLoading = true, handleError = true)) {
                // When ARGS_RATE_CURRENT held a single Bond, that Bond becomes the only entry in
                // ratesList.
                newRate?.let {
                    ratesList = listOf(it)
                }
                ratesList?.let { ratesList ->
                    selectedRate?.let { selectRate ->
                        val changeRateBundles = emptyList<String>()
                        val selectRateProductID = selectRate.productID

                        // Selecting the base rate deactivates the current bundles; any other rate is switched to
                        val productList = listOf(selectRateProductID!!).filter {
                            it != Bond.BASE_RATE.productID
                        }

                        if (productList.isEmpty())
                            rateLimitState.postValue(
                                deactivateBundleListUseCase.deactivateBundleList(
                                    it,
                                    ratesList.toList()
                                ).also {
                                    // This runs in the also block, so the route is posted after
                                    // deactivateBundleList returns and before its result reaches
                                    // rateLimitState.
                                    navigationRoute.postValue("/melbelia/privatearea/my-tariff/deactivate/configuration/success")
                                }
                            )
                        else rateLimitState.postValue(
                            changeRateUseCase.changeRate(it, changeRateBundles, productList)
                        )
                    }
                }
            }
        }
    }

    /**
     * Deactivates every bundle in ratesList except the base rate and posts the repository result.
     * Example: [BASE_RATE, X] deactivates only [X]. A list holding just BASE_RATE, or an empty
     * list, skips the repository and posts true after 500 ms. No loading indicator is shown for
     * this call.
     */
    fun applyRateChange() {
        currentSubscription?.let { sub ->
            ratesList?.let { rates ->
                callSuspend(CallOptions(handleLoading = false, handleError = true)) {
                    val list = rates.filter {
                        it?.productID != Bond.BASE_RATE.productID
                    }.filterNotNull()
                    if (list.isNotEmpty()) {
                        deactivationResult.postValue(
                            deactivateBundleListUseCase.deactivateBundleList(sub, list)
                        )
                    } else {
                        // Nothing to deactivate: report success after a short pause
                        delay(500)
                        deactivationResult.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * A temporal card already in CurrentUserData is kept and not replaced by the fetched one.
     * Otherwise the card of the selected subscription is fetched and posted.
     */
    fun loadCreditCard() {
        (CurrentUserData.creditCard.value as PaymentMethod.CreditCard?)?.let {
            if (it.isTemporal) return
        }
        CurrentUserData.selectedSubscription?.let { sub ->
            callSuspend(CallOptions(handleLoading = true)) {
                CurrentUserData.creditCard.postValue(
                    getPaymentInfoUseCase.getPaymentInfo(sub).creditCard
                )
            }
        }
    }

    /**
     * Returns null when the msisdn or the token is null or empty, or when amount is empty or
     * exactly "0". Otherwise amount.toInt() throws NumberFormatException for non-integer text such
     * as "10.5".
     */
    fun getPaymentInfo(amount: String): SecurePaymentInfoRecharges? {

        val msisdn = CurrentUserData.selectedSubscription?.msisdn
        val authtoken = CurrentUserData.apiAccessToken.value as String?
        return if(msisdn.isNullOrEmpty() || authtoken.isNullOrEmpty() || amount.count() <= 0  || amount == "0" ) null else
        SecurePaymentInfoRecharges(
            authtoken,
            amount.toInt(),
            "recharge",
            msisdn
        )
    }

    /**
     * Uses the same guards as getPaymentInfo. Missing card fields become empty strings, but
     * expiryYear goes through string interpolation, so a null year becomes the text "null".
     */
    fun getPaymentInfoNotSaved(amount: String): SecurePaymentInfoRechargesNotSaved? {
        val msisdn = CurrentUserData.selectedSubscription?.msisdn
        val authtoken = CurrentUserData.apiAccessToken.value as String?
        val creditCardHolder = (CurrentUserData.creditCard.value as PaymentMethod.CreditCard?)?.holder
        val creditCardComplete = CurrentUserData.creditCardComlete.value as String?
        val creditCardType = (CurrentUserData.creditCard.value as PaymentMethod.CreditCard?)?.type
        val creditCardCVV = (CurrentUserData.creditCard.value as PaymentMethod.CreditCard?)?.cvv
        val creditCardMonth = (CurrentUserData.creditCard.value as PaymentMethod.CreditCard?)?.expiryMonth
        val creditCardYear = (CurrentUserData.creditCard.value as PaymentMethod.CreditCard?)?.expiryYear
        return if(msisdn.isNullOrEmpty() || authtoken.isNullOrEmpty() || amount.isEmpty()  || amount == "0" ) null else
        SecurePaymentInfoRechargesNotSaved(
                token = authtoken,
                amount = amount.toInt(),
                type = "recharge",
                msisdn = msisdn,
                cardHolder = creditCardHolder ?: "",
                cardNumber = creditCardComplete ?: "",
                cardType = creditCardType ?: "",
                cvv = creditCardCVV ?: "",
                expiryMonth = creditCardMonth ?: "",
                expiryYear = "${creditCardYear}"
            )
    }

    /**
     * Every read uses as?, so a missing key or a value of another type leaves the field null, or
     * ratesList empty, instead of throwing.
     */
    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        currentSubscription = arguments?.getSerializable("ARGS_CURRENT_SUBSCRIPTION") as? Subscription
        selectedRate = arguments?.getSerializable("ARGS_RATE_SELECTION") as? Bond
        // The same argument is read both as a list of bundles and as a single rate
        ratesList =
            (arguments?.getSerializable("ARGS_RATE_CURRENT") as? List<Any>)?.mapNotNull { it as? Bond }
                ?: emptyList()
        // Non-null only when the argument is a single Bond; in that case the list read above
        // yields an empty list.
        newRate = arguments?.getSerializable("ARGS_RATE_CURRENT") as? Bond
        activeRate = arguments?.getSerializable("ARGS_ACTIVE_RATE") as? Bond

    }

    /**
     * Only an exception whose info.type converts to 22 is absorbed, by posting true to
     * rateLimitState. Every other case goes to the parent handler, including a null exception, a
     * null info or a null type.
     */
    override fun processError(
        exception: AppException?,
        callOptions: CallOptions,
        callBlocks: CallBlocks
    ) {

        exception?.info?.let { error ->
            error.type?.let {
                if (it.toInt() == 22) rateLimitState.postValue(true)
                else super.processError(exception, callOptions, callBlocks)
            } ?: super.processError(exception, callOptions, callBlocks)
        } ?: super.processError(exception, callOptions, callBlocks)

    }
}
