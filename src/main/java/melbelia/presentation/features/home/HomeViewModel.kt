package melbelia.presentation.features.home

import android.app.Application
import androidx.lifecycle.m_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import config.AppConfig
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
import util.LogLevel
import app.ui.dialog.SingleEventLiveData
import z0.n_2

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
    val loadingState = n_2<FinishNavigation>(FinishNavigation(false))
    private val mutableSubscriptionsState = n_2<List<Subscription>>()
    val subscriptionsState: m_2<List<Subscription>> = mutableSubscriptionsState
    private val mutablePromoBanners = n_2<PromoBanner>()
    val promoBanners: m_2<PromoBanner> = mutablePromoBanners
    private val mutableNetflixState = n_2<Any?>()
    val netflixState: m_2<Any?> = mutableNetflixState
    private val mutablePersonalData = n_2<EmailAddressData>()
    val personalData: m_2<EmailAddressData> = mutablePersonalData
    val bannerVisibility = n_2<BannerVisibility>(
        BannerVisibility(
            false
        )
    )
    private val mutablePhoneState = SingleEventLiveData<PhoneState>()
    val phoneState: m_2<PhoneState> = mutablePhoneState

    fun loadPersonalData() {
        callSuspend(CallOptions(handleLoading = true, canDiscard = false)) {
            try {
                val personalData = netflixUseCase.getPersonalData()
                mutablePersonalData.value = personalData
                val phoneNumber = personalData.personal_data?.phoneNumber

                // Only the last two characters are kept, e.g. "612345678" gives "78"; a missing
                // number still counts as Success, with null digits.
                mutablePhoneState.value = PhoneState.Success(phoneNumber?.takeLast(2))
            } catch (e: Throwable) {
                // Any failure, including from the personal data call itself, reports Empty;
                // personalData keeps whatever value it last received.
                mutablePhoneState.value = PhoneState.Empty
            }
        }
    }

    fun loadPromoBanners() {
        callSuspend(
            options = CallOptions(
                handleLoading = false
            )
        ) {
            // The request is enqueued, so this block returns before the banners arrive; only the
            // callback delivers them.
            FirebasePerfOkHttpClient.enqueue(
                OkHttpClient().newCall(
                    Request.Builder()
                        .url("${AppConfig.baseUrl}datos/app-promo-banners-home.json")
                        .c("User-Agent", "Android/3.46.0 (218)")
                        .c("Android-App-Version", "218")
                        .build()
                ),
                object : Callback {
                    // Every failure path emits an empty PromoBanner, so observers always receive a
                    // value.
                    override fun onFailure(call: Call, e: IOException) {
                        mutablePromoBanners.k(PromoBanner())
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            if (response.isSuccessful) {
                                // A missing body is handled like an unsuccessful response.
                                response.body()?.string()?.let { json ->
                                    val banners = Json.decodeFromString(PromoBanner.serializer(), json)
                                    mutablePromoBanners.k(banners)
                                } ?: mutablePromoBanners.k(PromoBanner())
                            } else {
                                mutablePromoBanners.k(PromoBanner())
                            }
                        } catch (e: Exception) {
                            // Malformed JSON also lands here and yields the empty banner.
                            LogLevel.VERBOSE
                            mutablePromoBanners.k(PromoBanner())
                        }
                    }
                }
            )
        }
    }

    fun loadSubscriptions(withContacts: Boolean) {
        // The loading indicator is used only while the animation has not yet been shown.
        val handleLoading = !CurrentUserData.animationWasShown
        // Set before the call starts, so loading is reported even before the block runs.
        loadingState.k(FinishNavigation(true))
        callSuspend(
            options = CallOptions(
                handleLoading = handleLoading,
                typeLoading = LoadingType.MAIN_ORANGE_BG_WHITE,
                canRetry = true,
                canDiscard = false
            ),
            block = LoadSubscriptionsBlock(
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
            // If several subscriptions share the msisdn, the first one wins; with no match nothing
            // is selected or saved.
            subscriptions.firstOrNull { it.msisdn == msisdn }?.also { subscription ->
                CurrentUserData.selectedSubscription = subscription
                // The whole list is saved together with the chosen id.
                saveSubscriptions(subscriptions, subscription.id)
            }
            LogLevel.VERBOSE
            true
        } catch (e: Exception) {
            LogLevel.VERBOSE
            false
        }

    fun loadFavoriteSubscriptionId() {
        callSuspend {
            val favoriteSubscriptionId = loadFavoriteSubscriptionUseCase.loadFavoriteSubscriptionId()
            // The stored id is resolved against the per-user favourite before being published.
            val finalId = getFavoriteSubscriptionForUser(favoriteSubscriptionId)
            CurrentUserData.favoriteSubscriptionId.value = finalId
        }
    }

    fun refreshHome() {
        if (CurrentUserData.menus.e().isNullOrEmpty()) {
        }
        loadFavoriteSubscriptionId()
        retrieveSubscriptionsData()
        retrieveMenuData()
    }

    suspend fun getFavoriteSubscriptionForUser(favoriteSubscriptionId: String?): String? {
        val credentials = loadCredentialsUseCase.loadCredentials()
        val username = credentials.a()

        var favoriteTrasnlated = favoriteSubscriptionId

        // Only the first value of the favourite flow is read, so later updates do not affect this
        // result.
        CryptoHelper.hashUserValue(username ?: "").let { hashedUsername ->
            getFavoriteSubscriptionUseCase.getFavoriteSubscription(hashedUsername).first()?.let { favSubList ->
                // Without a given id the stored value is used even when empty
                if (favSubList.isNotEmpty() || favoriteSubscriptionId == null) {
                    // Example: given "A" and stored "B" gives "B"; given "A" and stored "" keeps
                    // "A"; given null and stored "" gives "".
                    favoriteTrasnlated = favSubList
                }
            }
        }

        // If the flow's first value is null, the given id is returned unchanged.
        return favoriteTrasnlated
    }

    private suspend fun saveFavoriteSubscriptionForUser(favoriteSubscriptionId: String) {
        val credentials = loadCredentialsUseCase.loadCredentials()
        val username = credentials.a()
        // Without a username nothing is saved.
        if (username.isNullOrEmpty()) return
        val hashedUsername = CryptoHelper.hashUserValue(username)
        getFavoriteSubscriptionUseCase.saveFavoriteSubscription(
            hashedUsername,
            favoriteSubscriptionId
        )
    }

    /**
     * Success may carry null digits when no phone number is known; Empty marks a failed load.
     */
    sealed class PhoneState {
        data class Success(val phoneLastDigits: String?): PhoneState()

        object Empty : PhoneState()
    }
}
