/*
 * Main-screen view model that loads per-user app state into the shared CurrentUserData object and
 * keeps push registration and location-prompt flags up to date. init must run first: it sets the
 * onboarding count, loginMode, environment and menus, then sets loading to true.
 * refreshSubscriptions loads subscriptions, fills in their aliases, picks the selected and
 * favourite subscription and saves them. requestFcmToken gets the token, stores it locally and
 * then calls registerFcmToken. Per-user values are stored under CryptoHelper.hashUserValue of the
 * credential id, and the SdkMediator overrides read and write the location-permission prefs.
 */
package app.main

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.SdkController.SdkMediator
import app.model.ConfigType
import app.model.EnvironmentType
import app.model.LoadingType
import app.model.LoginMode
import app.model.ProductType
import app.ui.dialog.CryptoHelper
import app.usecase.AppSettingsLoader
import app.usecase.ContactNameLoader
import app.usecase.CredentialLoader
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.FavoriteSubscriptionApi
import app.usecase.FavoriteSubscriptionLoader
import app.usecase.LocationPermissionPrefs
import app.usecase.MenuApi
import app.usecase.PinCodeRepository
import app.usecase.PushRegistrationRepository
import app.usecase.SubscriptionAliasLoader
import app.usecase.UserStorage
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class MainViewModel(
    app: Application,
    private val getMenuItemsUseCase: MenuApi,
    private val weplanUseCase: LocationPermissionPrefs,
    private val loadEnvironmentUseCase: AppSettingsLoader,
    private val loadCredentialsUseCase: CredentialLoader,
    private val getOnboardingStatusUseCase: UserStorage,
    private val loadFavoriteSubscriptionUseCase: FavoriteSubscriptionLoader,
    private val loadSubscriptionAliasUseCase: SubscriptionAliasLoader,
    private val getSubscriptionsUseCase: PinCodeRepository,
    private val loadContactNameUseCase: ContactNameLoader,
    private val getFavoriteSubscriptionUseCase: FavoriteSubscriptionApi,
    private val secureStorage: SecureStorageRepository,
    private val pushRepoUseCase: PushRegistrationRepository,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase), SdkMediator {

    /**
     * Set only inside init, so reading loginModeName before init has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginMode: LoginMode
    var onboardingShowCount: Int = 0
    /**
     * Starts false and is set to true as the last step of init, so observers can tell when startup
     * loading has finished.
     */
    val loading = MutableLiveData(false)

    /**
     * BIOMETRICS maps to "fingerprint" and every other mode maps to "manual".
     */
    val loginModeName get() = when(loginMode) {
        LoginMode.BIOMETRICS -> "fingerprint"
        else -> "manual"
    }

    /**
     * Runs on IO and has three outcomes: a first-time setup, a re-registration, or no action when
     * the stored token matches and was registered successfully.
     */
    fun registerFcmToken(fcmToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val storedCustomerId = secureStorage.getString("customer_id")
            val registeredTokenOk = secureStorage.getBoolean("registered_token_ok", false)
            val storedToken = secureStorage.getString("fcm_token")

            // When customerId.id is null, an empty string is stored, so this first-time branch
            // runs again on the next call.
            if (storedCustomerId.isNullOrEmpty()) {
                val customerId = getMenuItemsUseCase.getCustomerId()
                secureStorage.setString("customer_id", customerId.id ?: "")
                secureStorage.setString("fcm_token", fcmToken)

                val success = pushRepoUseCase.register(fcmToken)
                if (success) secureStorage.setBoolean("registered_token_ok", true)
                return@launch
            }

            // A failed register leaves registered_token_ok unchanged, so the next call with the
            // same token tries again.
            if (storedToken != fcmToken || !registeredTokenOk) {
                secureStorage.setString("fcm_token", fcmToken)

                val success = pushRepoUseCase.register(fcmToken)
                if (success)
                    secureStorage.setBoolean("registered_token_ok", true)
            }
        }
    }

    /**
     * When isRefresh is false, or the subscription is FIBRA, the stored alias is used; on a
     * refresh of any other product, the contact name for its msisdn is used instead.
     */
    fun refreshSubscriptions(isRefresh: Boolean) {
        callSuspend(CallOptions(canRetry = true, handleLoading = false, typeLoading = LoadingType.MAIN_ORANGE_BG_WHITE, handleError = false)) { withContext(Dispatchers.Main) {

            val subs = getSubscriptionsUseCase.getSubscriptions()
            for (subscription in subs.subscriptions) {
                val subscriptionAlias = if (subscription.productType == ProductType.FIBRA || !isRefresh)
                    loadSubscriptionAliasUseCase.loadSubscriptionAlias(subscription)
                else
                    loadContactNameUseCase.loadContactName(appApplication, subscription.msisdn)
                // An empty lookup result keeps the alias the subscription already has.
                if (subscriptionAlias.isNotEmpty())
                    subscription.alias = subscriptionAlias
            }

            CurrentUserData.setUserSubscriptions(subs)

            // Selection is only resolved when nothing is selected yet; otherwise the current
            // selection is kept and just saved.
            if (CurrentUserData.selectedSubscription == null) {
                var selectedSubscriptionId = retrieveSelectedSubscriptionIdFromCache()
                val loadFavoriteSubscriptionId = loadFavoriteSubscriptionUseCase.loadFavoriteSubscriptionId()

                var favoriteSubscriptionId = loadFavoriteSubscriptionId
                // Replaces the loaded favourite id with the per-user stored one when that one is
                // non-empty (see getFavoriteSubscriptionForUser).
                runBlocking {
                    favoriteSubscriptionId = getFavoriteSubscriptionForUser(favoriteSubscriptionId)
                }

                val list = subs.subscriptions

                // Prefer the cached selection, then the favourite, then the first subscription
                if (selectedSubscriptionId.isNullOrEmpty() || list.none { it.id == selectedSubscriptionId }) {
                    // Example with list ids A and B: a cached id C is not in the list, so
                    // favourite B is selected; with an empty favourite, A is selected; with an
                    // empty list, the result is null.
                    if (favoriteSubscriptionId.isNullOrEmpty() || list.none { it.id == favoriteSubscriptionId })
                        selectedSubscriptionId = list.firstOrNull()?.id

                    else selectedSubscriptionId = favoriteSubscriptionId
                }

                CurrentUserData.selectedSubscriptionId.value = selectedSubscriptionId
                // Resolves to null when the chosen id is null or matches no subscription.
                CurrentUserData.selectedSubscription = list.find { it.id == selectedSubscriptionId }

                CurrentUserData.favoriteSubscriptionId.value = favoriteSubscriptionId
                // With no favourite on record, the chosen subscription becomes the favourite and
                // is stored per user, e.g. selecting A with no favourite stores A.
                if (favoriteSubscriptionId.isNullOrEmpty() && !selectedSubscriptionId.isNullOrEmpty()) {
                    saveFavoriteSubscription(selectedSubscriptionId)
                    CurrentUserData.favoriteSubscriptionId.value = selectedSubscriptionId
                }
            }
            // Runs whether or not a selection was just made, and passes an empty string when
            // nothing is selected.
            saveSubscriptions(
                subs.subscriptions,
                CurrentUserData.selectedSubscriptionId.value ?: ""
            )
        } }
    }

    private suspend fun saveFavoriteSubscription(favoriteSubscriptionId: String) {
        val credentialResult = loadCredentialsUseCase.loadCredentials()
        val credentialId = credentialResult.first

        // Without a credential id nothing is stored, but the caller still sets
        // favoriteSubscriptionId in memory.
        if (credentialId.isNullOrEmpty()) return
        val userId = CryptoHelper.hashUserValue(credentialId)
        getFavoriteSubscriptionUseCase.saveFavoriteSubscription( userId, favoriteSubscriptionId)
    }

    /**
     * The per-user stored id wins when it is non-empty. Example: passed "X" with stored "" gives
     * "X"; stored "Y" gives "Y"; passed null gives the stored value, even if null or empty.
     */
    suspend fun getFavoriteSubscriptionForUser(favoriteSubscriptionId: String?): String? {
        val credentialResult = loadCredentialsUseCase.loadCredentials()
        val credentialId = credentialResult.first

        // A missing credential id is hashed as an empty string instead of skipping the lookup.
        val userId = CryptoHelper.hashUserValue(credentialId ?: "" )

        val favoriteSubId = getFavoriteSubscriptionUseCase.getFavoriteSubscription( userId ).first()
        return when {
            favoriteSubscriptionId != null -> {
                if (favoriteSubId.isNullOrEmpty()) favoriteSubscriptionId else favoriteSubId
            }
            else -> favoriteSubId
        }
    }

    private suspend fun saveOnboardingCount() {
        val credentialResult = loadCredentialsUseCase.loadCredentials()
        val credentialId = credentialResult.first

        // Counts 1 to 4 map to 5 minus the count (for example, 2 becomes 3), and any other value
        // maps to 0.
        val count = when(onboardingShowCount) {
            1 -> 4
            2 -> 3
            3 -> 2
            4 -> 1
            else -> 0
        }

        // The count is saved only when a credential id exists.
        credentialId?.let { id ->
            val userId = CryptoHelper.hashUserValue(id)
            getOnboardingStatusUseCase.saveOnboardingCount(userId, count)
        }
    }

    suspend fun getOnboardingCountForUser(): Int? {
        val credentialResult = loadCredentialsUseCase.loadCredentials()
        val credentialId = credentialResult.first

        val userId = CryptoHelper.hashUserValue(credentialId ?: "" )
        // Returns only the first value emitted by the stored flow.
        return getOnboardingStatusUseCase.getOnboardingCountForUser( userId ).first()
    }

    fun requestFcmToken() {
        // A failed token request is ignored, and no registration happens.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val fcmToken = task.result
                storeFirebaseToken(fcmToken)
                registerFcmToken(fcmToken)
            }
        }
    }

    private fun storeFirebaseToken(token: String) {
        val sharedPreferences = appContext.getSharedPreferences("firebase_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("firebase_token", token)
        // apply writes the preference asynchronously.
        editor.apply()
    }

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        callSuspend(CallOptions(canRetry = true)) { withContext(Dispatchers.Main) {
            onboardingShowCount = loadCredentialsUseCase.loadOnboardingShowCount() ?: 0

            // A non-zero loaded count is remapped and saved; zero re-saves the user's stored
            // count, or 5 when nothing is stored.
            if (onboardingShowCount != 0) {
                saveOnboardingCount()
            } else {
                val onboardingShowCount = getOnboardingCountForUser()
                val credentialResult = loadCredentialsUseCase.loadCredentials()
                val credentialId = credentialResult.first
                credentialId?.let { id ->
                    val userId = CryptoHelper.hashUserValue(id)
                    getOnboardingStatusUseCase.saveOnboardingCount(userId, onboardingShowCount ?: 5)
                }
            }
            loginMode = loadCredentialsUseCase.loadLoginMode()

            // valueOf throws IllegalArgumentException if the loaded string matches no
            // EnvironmentType name.
            CurrentUserData.appEnvironment = EnvironmentType.valueOf(loadEnvironmentUseCase.loadEnvironment(ConfigType.ENVIRONMENT_CONFIG))

            // Cached menus are shown first, then replaced by freshly fetched items, which are
            // saved in turn.
            retrieveMenuDataFromCache()
            CurrentUserData.menus.value = getMenuItemsUseCase.getMenuItems()
            CurrentUserData.menus.value?.let { saveMenus(it) }

            loading.value = true
        } }
    }

    /**
     * The SdkMediator level is the number of times the background-location permission message was
     * shown; runBlocking blocks the calling thread until it is read.
     */
    override fun getLevel(): Int = runBlocking { weplanUseCase.getNumTimesLocationBackgroundPermissionMessageShown() }

    override fun setLevel(value: Int) {
        weplanUseCase.setShownCount(value)
    }

    /**
     * The active flag is the shown-once flag of the same prefs, and setEnabled writes it.
     */
    override fun isActive(): Boolean = weplanUseCase.isShownOnce()

    override fun setEnabled(value: Boolean) {
        weplanUseCase.setShownOnce(value)
    }

    /**
     * The muted flag is the location-enabled flag, and setMuted writes it.
     */
    override fun isMuted(): Boolean = weplanUseCase.isLocationEnabled()

    override fun setMuted(value: Boolean) {
        weplanUseCase.setLocationEnabled(value)
    }
}
