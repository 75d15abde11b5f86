/*
 * Backs the home screen by loading the user's lines, personal data, promo banners and favourite
 * line, and publishing each result through LiveData. Most loads go through callSuspend with
 * CallOptions that pick loading, retry and discard handling. The subscription load uses its own
 * LoadSubscriptionsBlock, which pairs with loadingState: raised before the block runs and lowered
 * in its finally. Selecting a line writes to the shared CurrentUserData object and saves through
 * the inherited saveSubscriptions. The favourite line is stored under a hash of the username from
 * the credential loader, which is read again on each lookup or save.
 */
package melbelia.presentation.features.home

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import app.config.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import app.model.LoadingType
import navigation.BannerVisibility
import app.navigation.FinishNavigation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import app.promobanner.PromoBanner
import melbelia.entity.EmailAddressData
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.AppSettingsLoader
import app.usecase.ContactNameLoader
import app.usecase.CredentialLoader
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.FavoriteSubscriptionApi
import app.usecase.FavoriteSubscriptionLoader
import app.usecase.NetflixFiberService
import app.usecase.PinCodeRepository
import app.usecase.SecureTokenRepository
import app.usecase.SubscriptionAliasLoader
import app.ui.dialog.CryptoHelper
import app.ui.dialog.LogLevel
import app.ui.dialog.SingleEventLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel(
    app: Application,
    private val getSubscriptionsUseCase: PinCodeRepository,
    private val loadFavoriteSubscriptionUseCase: FavoriteSubscriptionLoader,
    private val loadSubscriptionAliasUseCase: SubscriptionAliasLoader,
    private val loadContactNameUseCase: ContactNameLoader,
    private val loadCredentialsUseCase: CredentialLoader,
    private val getFavoriteSubscriptionUseCase: FavoriteSubscriptionApi,
    private val loginWebfromAppUseCase: SecureTokenRepository,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    val loadEnvironmentUseCase: AppSettingsLoader,
    private val netflixUseCase: NetflixFiberService
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {
    val events = SingleEventLiveData<Any>()
    /**
     * Starts false; loadSubscriptions sets it true and LoadSubscriptionsBlock resets it in a
     * finally, so it returns to false even when the load throws.
     */
    val loadingState = MutableLiveData<FinishNavigation>(FinishNavigation(false))
    private val mutableSubscriptionsState = MutableLiveData<List<Subscription>>()
    val subscriptionsState: LiveData<List<Subscription>> = mutableSubscriptionsState
    private val mutablePromoBanners = MutableLiveData<PromoBanner>()
    val promoBanners: LiveData<PromoBanner> = mutablePromoBanners
    private val mutableNetflixState = MutableLiveData<Any?>()
    val netflixState: LiveData<Any?> = mutableNetflixState
    private val mutablePersonalData = MutableLiveData<EmailAddressData>()
    val personalData: LiveData<EmailAddressData> = mutablePersonalData
    val bannerVisibility = MutableLiveData<BannerVisibility>(
        BannerVisibility(
            false
        )
    )
    /**
     * Carries only the last two digits of the phone number, or Empty when personal data cannot be
     * fetched.
     */
    private val mutablePhoneState = SingleEventLiveData<PhoneState>()
    val phoneState: LiveData<PhoneState> = mutablePhoneState

    fun loadPersonalData() {
        callSuspend(CallOptions(handleLoading = true, canDiscard = false)) {
            try {
                val personalData = netflixUseCase.getPersonalData()
                mutablePersonalData.postValue(personalData)
                val phoneNumber = personalData.personal_data?.phoneNumber

                // For "600123456" this posts Success("56"); a number shorter than two characters
                // is kept whole, and a missing number gives Success(null), not Empty.
                mutablePhoneState.postValue(PhoneState.Success(phoneNumber?.takeLast(2)))
            } catch (e: Throwable) {
                // Any throwable from the fetch maps to Empty, while personalData keeps its
                // previous value.
                mutablePhoneState.postValue(PhoneState.Empty)
            }
        }
    }

    fun loadPromoBanners() {
        callSuspend(
            callOptions = CallOptions(
                handleLoading = false
            )
        ) {
            // The request runs on OkHttp's own threads, so the suspend block returns before the
            // reply arrives; banners reach observers only through the callback's postValue.
            FirebasePerfOkHttpClient.enqueue(
                OkHttpClient().newCall(
                    Request.Builder()
                        .url("${AppConfig.baseUrl}datos/app-promo-banners-home.json")
                        .header("User-Agent", "Android/3.46.0 (218)")
                        .header("Android-App-Version", "218")
                        .build()
                ),
                object : Callback {
                    // Each outcome of the request posts exactly one value, an empty PromoBanner on
                    // any failure, so observers are never left waiting.
                    override fun onFailure(call: Call, e: IOException) {
                        mutablePromoBanners.postValue(PromoBanner())
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            if (response.isSuccessful) {
                                // A missing body posts an empty banner through the elvis branch;
                                // invalid JSON throws inside decodeFromString and is posted as
                                // empty by the catch below.
                                response.body?.string()?.let { json ->
                                    val banners = Json.decodeFromString(PromoBanner.serializer(), json)
                                    mutablePromoBanners.postValue(banners)
                                } ?: mutablePromoBanners.postValue(PromoBanner())
                            } else {
                                mutablePromoBanners.postValue(PromoBanner())
                            }
                        } catch (e: Exception) {
                            LogLevel.VERBOSE
                            mutablePromoBanners.postValue(PromoBanner())
                        }
                    }
                }
            )
        }
    }

    fun loadSubscriptions(withContacts: Boolean) {
        // The loading overlay is requested only until the intro animation has been shown once.
        val handleLoading = !CurrentUserData.animationWasShown
        loadingState.postValue(FinishNavigation(true))
        callSuspend(
            callOptions = CallOptions(
                handleLoading = handleLoading,
                typeLoading = LoadingType.MAIN_ORANGE_BG_WHITE,
                canRetry = true,
                canDiscard = false
            ),
            suspendBlock = LoadSubscriptionsBlock(
                viewModel = this,
                includeContactLoading = withContacts
            )
        )
    }

    // Returns true even when no subscription matches; false only if the selection fails
    fun selectSubscription(
        msisdn: String,
        subscriptions: List<Subscription>
    ): Boolean =
        try {
            // Only the first line with this msisdn is used; later duplicates are ignored, and no
            // match leaves the selection untouched.
            subscriptions.firstOrNull { it.msisdn == msisdn }?.also { subscription ->
                CurrentUserData.selectedSubscription = subscription
                saveSubscriptions(subscriptions, subscription.id)
            }
            LogLevel.VERBOSE
            true
        } catch (e: Exception) {
            LogLevel.VERBOSE
            false
        }

    // Saves the list with the chosen id, as selectSubscription does for a msisdn.
    fun updateSelectedSubscription(subscriptions: List<Subscription>, selectedSubscriptionId: String) =
        saveSubscriptions(subscriptions, selectedSubscriptionId)

    fun loadFavoriteSubscriptionId() {
        callSuspend {
            val favoriteSubscriptionId = loadFavoriteSubscriptionUseCase.loadFavoriteSubscriptionId()
            // The id read locally is passed in and may be replaced by the value stored for the
            // hashed username.
            val finalId = getFavoriteSubscriptionForUser(favoriteSubscriptionId)
            CurrentUserData.favoriteSubscriptionId.postValue(finalId)
        }
    }

    fun refreshHome() {
        if (CurrentUserData.menus.value.isNullOrEmpty()) {
        }
        loadFavoriteSubscriptionId()
        retrieveSubscriptionsData()
        retrieveMenuData()
    }

    /**
     * Stored "B" with input "A" returns "B"; stored "" with input "A" returns "A"; stored "" with
     * input null returns ""; a null from the flow keeps the input.
     */
    suspend fun getFavoriteSubscriptionForUser(favoriteSubscriptionId: String?): String? {
        val credentials = loadCredentialsUseCase.loadCredentials()
        val username = credentials.first

        var favoriteTrasnlated = favoriteSubscriptionId

        // A null username is hashed as an empty string, so the lookup still runs under that key.
        CryptoHelper.hashUserValue(username ?: "").let { hashedUsername ->
            getFavoriteSubscriptionUseCase.getFavoriteSubscription(hashedUsername).first()?.let { favSubList ->
                // Without a given id the stored value is used even when empty
                if (favSubList.isNotEmpty() || favoriteSubscriptionId == null) {
                    favoriteTrasnlated = favSubList
                }
            }
        }

        return favoriteTrasnlated
    }

    private suspend fun saveFavoriteSubscriptionForUser(favoriteSubscriptionId: String) {
        val credentials = loadCredentialsUseCase.loadCredentials()
        val username = credentials.first
        // Unlike the lookup, saving is skipped entirely when no username is stored.
        if (username.isNullOrEmpty()) return
        val hashedUsername = CryptoHelper.hashUserValue(username)
        getFavoriteSubscriptionUseCase.saveFavoriteSubscription(
            hashedUsername,
            favoriteSubscriptionId
        )
    }

    sealed class PhoneState {
        data class Success(val phoneLastDigits: String?): PhoneState()

        object Empty : PhoneState()
    }

    /**
     * Loads the user's lines, names each one by its stored alias (or by the device contact when
     * includeContactLoading is set and no alias is stored) and publishes them, then ends the
     * loading animation.
     */
    private class LoadSubscriptionsBlock(
        val viewModel: HomeViewModel,
        val includeContactLoading: Boolean
    ) : suspend () -> Unit {
        /**
         * Being nested, the block can reach the view model's private use cases and LiveData
         * through with(viewModel).
         */
        override suspend fun invoke() = with(viewModel) {
            try {
            val subs = getSubscriptionsUseCase.getSubscriptions()
            for (subscription in subs.subscriptions) {
                var alias = loadSubscriptionAliasUseCase.loadSubscriptionAlias(subscription)
                if (alias.isEmpty() && includeContactLoading)
                    // The contact is looked up only when no alias is stored and contacts were
                    // requested; an empty result leaves the existing alias in place.
                    alias = loadContactNameUseCase.loadContactName(app, subscription.msisdn)
                if (alias.isNotEmpty())
                    subscription.alias = alias
            }
            // Runs on the main dispatcher and completes before the list is posted below, so
            // CurrentUserData already holds the lines when subscriptionsState observers fire.
            withContext(Dispatchers.Main) { CurrentUserData.setUserSubscriptions(subs) }
            mutableSubscriptionsState.postValue(subs.subscriptions)
            } finally {
                // Runs even when a use case throws; the exception still propagates to callSuspend,
                // whose options allow a retry.
                loadingState.postValue(FinishNavigation(false))
            }
        }
    }
}
