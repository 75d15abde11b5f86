package app.di

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import di.AppModule
import di.CryptoModule
import javax.inject.Provider
import app.network.interceptor.SessionInterceptor
import app.security.CipherImpl
import app.security.RecaptchaClientProvider
import app.widget2.WidgetPrefs
import melbelia.data.db.database.AppDataBase
import melbelia.data.repository.SecureStorageRepository
import melbelia.data.repository.impl.SecureStorageRepositoryImpl
import melbelia.presentation.base.AppApplication
import retrofit2.Retrofit
import app.config.AppConfig
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * What Hilt would generate for AppApplication (the hand-written Hilt_* bases call it through the
 * Hilt runtime): the application component with AppModule and CryptoModule as its providers and
 * one instance of each repository and use case, the activity-retained, activity, fragment, view
 * and view-model components, every injector the bases cast to, and the view-model map that
 * DefaultViewModelFactories reads. The screens have no @Inject fields, so the inject methods
 * have nothing to set; view models get their constructor's dependencies.
 */
class AppComponent(val application: Application) :
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    // No @DisableFragmentGetContextFix binding: the fragments keep Hilt's default context fix.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    private val appModule = AppModule()
    private val cryptoModule = CryptoModule()

    val database: AppDataBase by lazy { appModule.createDatabase(application) }

    val secureStorageRepository: SecureStorageRepository by lazy { cryptoModule.createSecureStorage(application) }

    val widgetPrefs: WidgetPrefs by lazy { WidgetPrefs(application) }

    val recaptchaClientProvider: RecaptchaClientProvider by lazy { RecaptchaClientProvider(application) }

    private val loggingInterceptor by lazy { appModule.createLoggingInterceptor() }
    private val mockFitInterceptor by lazy { appModule.createMockFitInterceptor(application) }
    private val timeoutInterceptor by lazy { appModule.createTimeoutInterceptor() }
    private val versionInterceptor by lazy { appModule.createVersionInterceptor() }

    /**
     * The clients for the API address set now (AppConfig.apiUrl, which the environment screen
     * changes): one pair is built per address, the first time a call goes there. The login API
     * goes without the session; the others carry it (SessionInterceptor, Target.API).
     */
    private val clients = HashMap<String, Retrofit>()

    @Synchronized
    private fun client(withToken: Boolean): Retrofit = clients.getOrPut("$withToken ${AppConfig.apiUrl}") {
        if (withToken) appModule.createRetrofitWithToken(loggingInterceptor, mockFitInterceptor, timeoutInterceptor, versionInterceptor, tokenRepository)
        else appModule.createRetrofit(loggingInterceptor, mockFitInterceptor, timeoutInterceptor, versionInterceptor)
    }

    /** A service whose every call goes through the client for the address set at that moment. */
    private fun <T> service(type: Class<T>, withToken: Boolean): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            try {
                method.invoke(client(withToken).create(type), *args.orEmpty())
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        })

    val sessionInterceptor: SessionInterceptor by lazy {
        SessionInterceptor(SessionInterceptor.Target.API, tokenRepository)
    }
    val productsRepositoryImpl: melbelia.data.repository.impl.ProductsRepositoryImpl by lazy { melbelia.data.repository.impl.ProductsRepositoryImpl_Factory.newInstance(service(app.net.api.ServiceApi::class.java, true)) }
    internal val activateBundleListUseCase: app.usecase2.ActivateBundleListUseCase by lazy { app.usecase2.ActivateBundleListUseCase(productsRepositoryImpl) }
    internal val promoBundlesUseCaseImpl: app.usecase2.PromoBundlesUseCaseImpl by lazy { app.usecase2.PromoBundlesUseCaseImpl(productsRepositoryImpl) }
    internal val deactivateBundleListUseCase: app.usecase2.DeactivateBundleListUseCase by lazy { app.usecase2.DeactivateBundleListUseCase(productsRepositoryImpl) }
    internal val expiredBundlesUseCase: app.usecase2.ExpiredBundlesUseCase by lazy { app.usecase2.ExpiredBundlesUseCase(productsRepositoryImpl) }
    internal val rateUseCaseImpl: app.usecase2.RateUseCaseImpl by lazy { app.usecase2.RateUseCaseImpl(productsRepositoryImpl) }
    val rechargesRepositoryImpl: melbelia.data.repository.impl.RechargesRepositoryImpl by lazy { melbelia.data.repository.impl.RechargesRepositoryImpl_Factory.newInstance(service(app.net.api.PaymentApi::class.java, true)) }
    internal val deletePaymentInfoUseCase: app.usecase2.DeletePaymentInfoUseCase by lazy { app.usecase2.DeletePaymentInfoUseCase(rechargesRepositoryImpl) }
    internal val rechargePaymentUseCaseImpl: app.usecase2.RechargePaymentUseCaseImpl by lazy { app.usecase2.RechargePaymentUseCaseImpl(rechargesRepositoryImpl) }
    internal val secureCredentialsUseCaseImpl: app.usecase2.SecureCredentialsUseCaseImpl by lazy { app.usecase2.SecureCredentialsUseCaseImpl(secureStorageRepository) }
    internal val credentialMigrationUseCase: app.usecase.CredentialMigrationUseCase by lazy { app.usecase.CredentialMigrationUseCase(application, secureCredentialsUseCaseImpl) }
    internal val credentialUseCase: app.usecase2.CredentialUseCase by lazy { app.usecase2.CredentialUseCase(secureStorageRepository, credentialMigrationUseCase) }
    internal val authTokenUseCase: app.usecase2.AuthTokenUseCase by lazy { app.usecase2.AuthTokenUseCase(tokenRepository) }
    val userRepositoryImpl: melbelia.data.repository.impl.UserRepositoryImpl by lazy { melbelia.data.repository.impl.UserRepositoryImpl_Factory.newInstance(database.getUserDao()) }
    val logOutRepositoryImpl: melbelia.data.repository.impl.LogOutRepositoryImpl by lazy { melbelia.data.repository.impl.LogOutRepositoryImpl_Factory.newInstance(service(app.net.api.LogoutApi::class.java, true)) }
    internal val logOutUseCase: app.usecase2.LogOutUseCase by lazy { app.usecase2.LogOutUseCase(tokenRepository, userRepositoryImpl, secureStorageRepository, logOutRepositoryImpl) }
    internal val spentBundlesUseCase: app.usecase2.SpentBundlesUseCase by lazy { app.usecase2.SpentBundlesUseCase(productsRepositoryImpl) }
    internal val extraBundleListUseCase: app.usecase2.ExtraBundleListUseCase by lazy { app.usecase2.ExtraBundleListUseCase(productsRepositoryImpl) }
    val dataMenuRepositoryImpl: melbelia.data.repository.impl.DataMenuRepositoryImpl by lazy { melbelia.data.repository.impl.DataMenuRepositoryImpl_Factory.newInstance(database.getDataMenuDao()) }
    internal val dataMenuUseCase: app.usecase2.DataMenuUseCase by lazy { app.usecase2.DataMenuUseCase(dataMenuRepositoryImpl) }
    val dataSubscriptionsRepositoryImpl: melbelia.data.repository.impl.DataSubscriptionsRepositoryImpl by lazy { melbelia.data.repository.impl.DataSubscriptionsRepositoryImpl_Factory.newInstance(database.getDataSubscriptionsDao()) }
    internal val dataSubscriptionsUseCase: app.usecase2.DataSubscriptionsUseCase by lazy { app.usecase2.DataSubscriptionsUseCase(dataSubscriptionsRepositoryImpl) }
    internal val environmentUseCaseImpl: app.usecase2.EnvironmentUseCaseImpl by lazy { app.usecase2.EnvironmentUseCaseImpl(secureStorageRepository) }
    internal val environmentConfigUseCase: app.usecase2.EnvironmentConfigUseCase by lazy { app.usecase2.EnvironmentConfigUseCase(secureStorageRepository) }
    val consumptionsRepositoryImpl: melbelia.data.repository.impl.ConsumptionsRepositoryImpl by lazy { melbelia.data.repository.impl.ConsumptionsRepositoryImpl_Factory.newInstance(service(app.net.api.ConsumptionApi::class.java, true)) }
    internal val graphsUseCase: app.usecase2.GraphsUseCase by lazy { app.usecase2.GraphsUseCase(consumptionsRepositoryImpl) }
    internal val consumptionsUseCase: app.usecase2.ConsumptionsUseCase by lazy { app.usecase2.ConsumptionsUseCase(consumptionsRepositoryImpl) }
    internal val contactNameUseCase: app.usecase2.ContactNameUseCase by lazy { app.usecase2.ContactNameUseCase() }
    internal val consumptionsByCycleUseCase: app.usecase2.ConsumptionsByCycleUseCase by lazy { app.usecase2.ConsumptionsByCycleUseCase(consumptionsRepositoryImpl) }
    internal val utilsRepositoryImpl: melbelia.data.repository.impl.UtilsRepositoryImpl by lazy { melbelia.data.repository.impl.UtilsRepositoryImpl(service(app.network.api.WebServiceApi::class.java, true)) }
    internal val zippingPopupsUseCase: app.usecase2.ZippingPopupsUseCase by lazy { app.usecase2.ZippingPopupsUseCase(utilsRepositoryImpl) }
    internal val invoiceListUseCase: app.usecase2.InvoiceListUseCase by lazy { app.usecase2.InvoiceListUseCase(productsRepositoryImpl) }
    val simRepositoryImpl: melbelia.data.repository.impl.SimRepositoryImpl by lazy { melbelia.data.repository.impl.SimRepositoryImpl_Factory.newInstance(service(app.net.api.SimApi::class.java, true)) }
    internal val simUseCase: app.usecase.SimUseCase by lazy { app.usecase.SimUseCase(simRepositoryImpl) }
    val refreshRepositoryImpl: melbelia.data.repository.impl.RefreshRepositoryImpl by lazy { melbelia.data.repository.impl.RefreshRepositoryImpl_Factory.newInstance(service(app.net.api.RefreshTokenApi::class.java, true)) }
    internal val refreshWebviewTokenUseCaseImpl: app.usecase.RefreshWebviewTokenUseCaseImpl by lazy { app.usecase.RefreshWebviewTokenUseCaseImpl(refreshRepositoryImpl) }
    val mgmRepositoryImpl: melbelia.data.repository.MgmRepositoryImpl by lazy { melbelia.data.repository.MgmRepositoryImpl_Factory.newInstance(service(app.net.api.MgmApi::class.java, true)) }
    internal val mgmUseCase: app.usecase.MgmUseCase by lazy { app.usecase.MgmUseCase(mgmRepositoryImpl) }
    val personalDataRepositoryImpl: melbelia.data.repository.impl.PersonalDataRepositoryImpl by lazy { melbelia.data.repository.impl.PersonalDataRepositoryImpl_Factory.newInstance(service(app.net.api.PersonalDataApi::class.java, true)) }
    internal val personalDataUseCaseImpl: app.usecase.PersonalDataUseCaseImpl by lazy { app.usecase.PersonalDataUseCaseImpl(personalDataRepositoryImpl) }
    val hiringRepositoryImpl: melbelia.data.repository.impl.HiringRepositoryImpl by lazy { melbelia.data.repository.impl.HiringRepositoryImpl_Factory.newInstance(service(app.net.api.NetflixApi::class.java, true), service(app.net.api.ServiceApi::class.java, true)) }
    internal val hiringUseCase: app.usecase.HiringUseCase by lazy { app.usecase.HiringUseCase(hiringRepositoryImpl) }
    val melbeliaTvRepositoryImpl: melbelia.data.repository.impl.MelbeliaTvRepositoryImpl by lazy { melbelia.data.repository.impl.MelbeliaTvRepositoryImpl_Factory.newInstance(service(app.net.api.TvApi::class.java, true), service(app.net.api.ServiceApi::class.java, true)) }
    internal val melbeliaTvUseCase: app.usecase2.MelbeliaTvUseCase by lazy { app.usecase2.MelbeliaTvUseCase(melbeliaTvRepositoryImpl) }
    internal val secureTokenUseCase: app.usecase2.SecureTokenUseCase by lazy { app.usecase2.SecureTokenUseCase(productsRepositoryImpl) }
    val pushNotificationRepositoryImpl: melbelia.data.repository.impl.PushNotificationRepositoryImpl by lazy { melbelia.data.repository.impl.PushNotificationRepositoryImpl_Factory.newInstance(secureStorageRepository) }
    internal val pushNotificationUseCase: app.usecase.PushNotificationUseCase by lazy { app.usecase.PushNotificationUseCase(pushNotificationRepositoryImpl) }
    internal val ratesChangeUseCaseImpl: app.usecase2.RatesChangeUseCaseImpl by lazy { app.usecase2.RatesChangeUseCaseImpl(productsRepositoryImpl) }
    internal val prepaidToPostpaidUseCaseImpl: app.usecase2.PrepaidToPostpaidUseCaseImpl by lazy { app.usecase2.PrepaidToPostpaidUseCaseImpl(productsRepositoryImpl) }
    internal val reportZippingUseCase: app.usecase2.ReportZippingUseCase by lazy { app.usecase2.ReportZippingUseCase(utilsRepositoryImpl) }
    internal val subscriptionUseCase: app.usecase2.SubscriptionUseCase by lazy { app.usecase2.SubscriptionUseCase(productsRepositoryImpl) }
    internal val hiringUseCaseImpl: app.usecase.HiringUseCaseImpl by lazy { app.usecase.HiringUseCaseImpl(hiringRepositoryImpl) }
    val paymentInfoRepositoryImpl: melbelia.data.repository.impl.PaymentInfoRepositoryImpl by lazy { melbelia.data.repository.impl.PaymentInfoRepositoryImpl_Factory.newInstance(service(app.net.api.InstallmentsApi::class.java, true)) }
    internal val installmentsUseCase: app.usecase2.InstallmentsUseCase by lazy { app.usecase2.InstallmentsUseCase(paymentInfoRepositoryImpl) }
    internal val downloadInvoiceUseCase: app.usecase2.DownloadInvoiceUseCase by lazy { app.usecase2.DownloadInvoiceUseCase(productsRepositoryImpl) }
    val usersSettingsSettingsRepositoryImpl: melbelia.data.repository.impl.UsersSettingsSettingsRepositoryImpl by lazy { melbelia.data.repository.impl.UsersSettingsSettingsRepositoryImpl_Factory.newInstance(database.getUsersSettingsDao()) }
    internal val usersSettingsUseCaseImpl: app.usecase2.UsersSettingsUseCaseImpl by lazy { app.usecase2.UsersSettingsUseCaseImpl(usersSettingsSettingsRepositoryImpl) }
    internal val checkAppVersionUseCase: app.usecase2.CheckAppVersionUseCase by lazy { app.usecase2.CheckAppVersionUseCase(utilsRepositoryImpl) }
    internal val customerMenuUseCase: app.usecase2.CustomerMenuUseCase by lazy { app.usecase2.CustomerMenuUseCase(productsRepositoryImpl) }
    internal val secureStorageSettingsUseCase: app.usecase2.SecureStorageSettingsUseCase by lazy { app.usecase2.SecureStorageSettingsUseCase(secureStorageRepository) }
    internal val favoriteSubscriptionUseCase: app.usecase2.FavoriteSubscriptionUseCase by lazy { app.usecase2.FavoriteSubscriptionUseCase(secureStorageRepository) }
    internal val subscriptionAliasUseCase: app.usecase2.SubscriptionAliasUseCase by lazy { app.usecase2.SubscriptionAliasUseCase(secureStorageRepository) }
    internal val favoriteSubscriptionUseCase2: app.usecase2.FavoriteSubscriptionUseCase2 by lazy { app.usecase2.FavoriteSubscriptionUseCase2(usersSettingsSettingsRepositoryImpl) }
    internal val mgmExchangeInfoUseCase: app.usecase.MgmExchangeInfoUseCase by lazy { app.usecase.MgmExchangeInfoUseCase(mgmRepositoryImpl) }
    internal val sendMgmPointsToPiggybankUseCaseImpl: app.usecase.SendMgmPointsToPiggybankUseCaseImpl by lazy { app.usecase.SendMgmPointsToPiggybankUseCaseImpl(mgmRepositoryImpl) }
    internal val sendMgmTransferUseCaseImpl: app.usecase.SendMgmTransferUseCaseImpl by lazy { app.usecase.SendMgmTransferUseCaseImpl(mgmRepositoryImpl) }
    internal val sendMgmPointsToBagUseCaseImpl: app.usecase.SendMgmPointsToBagUseCaseImpl by lazy { app.usecase.SendMgmPointsToBagUseCaseImpl(mgmRepositoryImpl) }
    internal val mgmLegacyHistoryUseCase: app.usecase.MgmLegacyHistoryUseCase by lazy { app.usecase.MgmLegacyHistoryUseCase(mgmRepositoryImpl) }
    internal val mgmCustomerInfoUseCase: app.usecase.MgmCustomerInfoUseCase by lazy { app.usecase.MgmCustomerInfoUseCase(mgmRepositoryImpl) }
    internal val mgmInvitationCodeUseCaseImpl: app.usecase.MgmInvitationCodeUseCaseImpl by lazy { app.usecase.MgmInvitationCodeUseCaseImpl(mgmRepositoryImpl) }
    internal val mgmSocialImagesUseCase: app.usecase.MgmSocialImagesUseCase by lazy { app.usecase.MgmSocialImagesUseCase(mgmRepositoryImpl) }
    internal val mgmPendingPointsUseCase: app.usecase.MgmPendingPointsUseCase by lazy { app.usecase.MgmPendingPointsUseCase(mgmRepositoryImpl) }
    internal val mgmUsedPointsUseCase: app.usecase.MgmUsedPointsUseCase by lazy { app.usecase.MgmUsedPointsUseCase(mgmRepositoryImpl) }
    internal val passwordUseCaseImpl: app.usecase2.PasswordUseCaseImpl by lazy { app.usecase2.PasswordUseCaseImpl(personalDataRepositoryImpl) }
    internal val subscriptionFavoriteUseCaseImpl: app.usecase2.SubscriptionFavoriteUseCaseImpl by lazy { app.usecase2.SubscriptionFavoriteUseCaseImpl(secureStorageRepository) }
    internal val subscriptionAliasUseCaseImpl: app.usecase2.SubscriptionAliasUseCaseImpl by lazy { app.usecase2.SubscriptionAliasUseCaseImpl(secureStorageRepository) }
    internal val rateBundlesUseCaseImpl: app.usecase2.RateBundlesUseCaseImpl by lazy { app.usecase2.RateBundlesUseCaseImpl(productsRepositoryImpl) }
    internal val getAutomaticRechargeUseCase: app.usecase2.GetAutomaticRechargeUseCase by lazy { app.usecase2.GetAutomaticRechargeUseCase(rechargesRepositoryImpl) }
    internal val disablePeriodicalRechargeUseCase: app.usecase2.DisablePeriodicalRechargeUseCase by lazy { app.usecase2.DisablePeriodicalRechargeUseCase(rechargesRepositoryImpl) }
    internal val makeRechargeUseCase: app.usecase2.MakeRechargeUseCase by lazy { app.usecase2.MakeRechargeUseCase(rechargesRepositoryImpl) }
    internal val rechargeHistoryUseCaseImpl: app.usecase2.RechargeHistoryUseCaseImpl by lazy { app.usecase2.RechargeHistoryUseCaseImpl(rechargesRepositoryImpl) }
    internal val roamingStatusUseCase: app.usecase2.RoamingStatusUseCase by lazy { app.usecase2.RoamingStatusUseCase(productsRepositoryImpl) }
    internal val roamingStatusUseCaseImpl: app.usecase2.RoamingStatusUseCaseImpl by lazy { app.usecase2.RoamingStatusUseCaseImpl(productsRepositoryImpl) }
    internal val fiberUseCaseImpl2: app.usecase2.FiberUseCaseImpl2 by lazy { app.usecase2.FiberUseCaseImpl2(productsRepositoryImpl) }
    internal val voicemailStatusUseCase: app.usecase2.VoicemailStatusUseCase by lazy { app.usecase2.VoicemailStatusUseCase(productsRepositoryImpl) }
    internal val setVoicemailStatusUseCase: app.usecase2.SetVoicemailStatusUseCase by lazy { app.usecase2.SetVoicemailStatusUseCase(productsRepositoryImpl) }
    internal val rechargesUseCase: app.usecase.RechargesUseCase by lazy { app.usecase.RechargesUseCase(rechargesRepositoryImpl) }
    val disabledLinesRepositoryImpl: melbelia.data.repository.impl.DisabledLinesRepositoryImpl by lazy { melbelia.data.repository.impl.DisabledLinesRepositoryImpl_Factory.newInstance(service(app.net.api.DisabledLineApi::class.java, true)) }
    internal val disabledLinesUseCase: app.usecase2.DisabledLinesUseCase by lazy { app.usecase2.DisabledLinesUseCase(disabledLinesRepositoryImpl) }
    internal val disabledLinesUseCaseImpl: app.usecase2.DisabledLinesUseCaseImpl by lazy { app.usecase2.DisabledLinesUseCaseImpl(disabledLinesRepositoryImpl) }
    internal val updatePaymentInfoUseCase: app.usecase2.UpdatePaymentInfoUseCase by lazy { app.usecase2.UpdatePaymentInfoUseCase(rechargesRepositoryImpl) }
    internal val elmeTraStatusUseCase: app.usecase2.ElmeTraStatusUseCase by lazy { app.usecase2.ElmeTraStatusUseCase(productsRepositoryImpl) }
    internal val updateLimitWarningStatusUseCase: app.usecase2.UpdateLimitWarningStatusUseCase by lazy { app.usecase2.UpdateLimitWarningStatusUseCase(productsRepositoryImpl) }
    val inviteAFriendRepositoryImpl: melbelia.data.repository.impl.InviteAFriendRepositoryImpl by lazy { melbelia.data.repository.impl.InviteAFriendRepositoryImpl_Factory.newInstance(service(app.net.api.InviteAFriendApi::class.java, true)) }
    internal val inviteAFriendUseCase: app.usecase2.InviteAFriendUseCase by lazy { app.usecase2.InviteAFriendUseCase(inviteAFriendRepositoryImpl) }
    val portabilityRepositoryImpl: melbelia.data.repository.impl.PortabilityRepositoryImpl by lazy { melbelia.data.repository.impl.PortabilityRepositoryImpl_Factory.newInstance(service(app.net.api.PortabilityApi::class.java, true)) }
    internal val portabilityUseCase: app.usecase2.PortabilityUseCase by lazy { app.usecase2.PortabilityUseCase(portabilityRepositoryImpl) }
    internal val oblatroCancelSigner: oblatro.cancellation.OblatroCancelSigner by lazy { oblatro.cancellation.OblatroCancelSigner(application) }
    val pendingOrdersRepositoryImpl: melbelia.data.repository.impl.PendingOrdersRepositoryImpl by lazy { melbelia.data.repository.impl.PendingOrdersRepositoryImpl_Factory.newInstance(service(app.net.api.PendingOrdersApi::class.java, true)) }
    internal val pendingOrdersUseCaseImpl: app.usecase2.PendingOrdersUseCaseImpl by lazy { app.usecase2.PendingOrdersUseCaseImpl(pendingOrdersRepositoryImpl) }
    internal val resetPasswordUseCase: app.usecase2.ResetPasswordUseCase by lazy { app.usecase2.ResetPasswordUseCase(utilsRepositoryImpl) }
    internal val fiberUseCaseImpl: app.usecase2.FiberUseCaseImpl by lazy { app.usecase2.FiberUseCaseImpl(productsRepositoryImpl) }
    internal val mgmPointExchangeUseCase: app.usecase2.MgmPointExchangeUseCase by lazy { app.usecase2.MgmPointExchangeUseCase(inviteAFriendRepositoryImpl) }
    internal val loginStatusUseCase: app.usecase2.LoginStatusUseCase by lazy { app.usecase2.LoginStatusUseCase(tokenRepository) }
    internal val widgetDataRepository: app.widget.data.WidgetDataRepository by lazy { app.widget.data.WidgetDataRepository(credentialUseCase, loginStatusUseCase, subscriptionUseCase, consumptionsByCycleUseCase, consumptionsUseCase) }
    val tokenRepositoryImpl: melbelia.data.repository.impl.TokenRepositoryImpl by lazy { melbelia.data.repository.impl.TokenRepositoryImpl_Factory.newInstance(CipherImpl(cryptoModule.provideCipher()), database.getTokenDao(), service(auth.AuthApi::class.java, false), database.getUserDao(), credentialUseCase, recaptchaClientProvider, application, secureCredentialsUseCaseImpl) }
    val fileRepositoryImpl: melbelia.data.repository.impl.FileRepositoryImpl by lazy { melbelia.data.repository.impl.FileRepositoryImpl_Factory.newInstance(service(app.download.FileDownloadService::class.java, true), java.util.concurrent.Executors.newCachedThreadPool()) }
    val melbeliaRepositoryImpl: melbelia.data.repository.impl.MelbeliaRepositoryImpl by lazy { melbelia.data.repository.impl.MelbeliaRepositoryImpl_Factory.newInstance(service(app.net.api.ExampleApi::class.java, true)) }
    val tokenRepository get() = tokenRepositoryImpl

    /** Fills AppApplication's @Inject fields (Hilt's injectAppApplication). */
    fun injectAppApplication(instance: AppApplication) {
        instance.appConfig = sessionInterceptor
        instance.isLoggedInUseCase = loginStatusUseCase
        instance.userSession = widgetPrefs
        instance.widgetUseCases = widgetDataRepository
        instance.recaptchaClientProvider = recaptchaClientProvider
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null
        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder) = apply { holder = savedStateHandleHolder }
        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(this@AppComponent)
    }

    /** Every view model the map below can create (HiltViewModelFactory's key set). */
    val viewModelKeys: Map<Class<*>, Boolean> by lazy { ViewModelCImpl.providers(this, SavedStateHandle()).keys.associateWith { true } }
}

class ActivityRetainedCImpl(private val singleton: AppComponent) :
    ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    private val lifecycle: ActivityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = ActivityCImpl(singleton, activity!!)
    }
}

class ActivityCImpl(private val singleton: AppComponent, val activity: Activity) :
    ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    app.di2.MainActivityComponent {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singleton.viewModelKeys, ViewModelCBuilder(singleton))

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentCImpl(singleton, fragment!!)
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        override fun view(view: View) = this
        override fun build(): ViewComponent = object : ViewComponent, GeneratedComponent {}
    }

    override fun inject(activity: melbelia.presentation.features.MainActivity) {
    }
}

class FragmentCImpl(private val singleton: AppComponent, val fragment: Fragment) :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.bundles.ui.FragmentInjector,
    app.config.ConfigEnvironmentComponent,
    app.datausage.ComponentInjector,
    app.di.fragment.FragmentInjector,
    app.esim.ActivationEsimFragmentInjector,
    app.esim.ActivationFragmentInjector,
    app.esim.ActivationSimDataFragmentInjector,
    app.esim.ActivationSimFragmentInjector,
    app.esim.duplicate.DuplicateAddressEntryPoint,
    app.esim.duplicate.DuplicateAddressWebviewEntryPoint,
    app.esim.duplicate.DuplicateEmailEntryPoint,
    app.esim.duplicate.DuplicateEntryPoint,
    app.esim.duplicate.DuplicateNoChangeEsimEntryPoint,
    app.esim.duplicate.DuplicateNoChangeEntryPoint,
    app.esim.duplicate.DuplicatePspEntryPoint,
    app.fragment.FragmentComponent,
    app.gigas.UseGigasBaseFragmentInjector,
    app.gigas.UseGigasFragmentInjector,
    app.hilt.confirm.DecoConfirmationInjector,
    app.hilt.fragment.ContainerFragmentInjector,
    app.hilt.fragment.DetailFragmentInjector,
    app.hilt.fragment.DialogFragmentInjector,
    app.hilt.fragment.ListFragmentInjector,
    app.hilt.fragment.SettingsFragmentInjector,
    app.hilt.fragment2.FragmentInjector,
    app.hilt.points.InviteAFriendPointsFragmentInjector,
    app.hiring.HiringFiberInjector,
    app.hiring.HiringMobileInjector,
    app.hiring.tv.ChangePassInjector,
    app.hiring.tv.ChangeUserInjector,
    app.hiring.tv.ChannelsInjector,
    app.hiring.tv.EffortsPinParentalInjector,
    app.hiring2.HiringMobileFiberInjector,
    app.iban.ConfirmFragmentInjector,
    app.indicator.FragmentInjector,
    app.injection.fragments.FragmentInjectorC,
    app.injection.fragments.FragmentInjectorD,
    app.injection.fragments.FragmentInjectorA,
    app.injection.fragments.FragmentInjectorB,
    app.login.LoginFragmentInjector,
    app.login2.SplashFragmentInjector,
    app.mgm.injection.DetailMovementsInjector,
    app.mgm.injection.MgmContainerInjector,
    app.presentation.hilt.HiltFragmentInjector,
    app.presentation.hilt.WebviewPspInjector,
    app.sim.viewmodel.SimFragmentInjector,
    app.ui.list.MyContractInjector,
    app.verification2.PresenterInjector,
    app.verification2.ViewInjector,
    app.verification2.ResultInjector,
    app.webview2.WebviewFragmentInjector,
    brisano.BrisaNoInjector,
    elmetra.ElmeTraInjector,
    fragment.Injector,
    pdfinvoice.PdfInjector,
    valnevel.LockUnlockFragmentInjector {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singleton.viewModelKeys, ViewModelCBuilder(singleton))

    override fun inject(fragment: extrabundle.ExtraBundleFragment) {
    }

    override fun injectConfigEnvironment(fragment: melbelia.presentation.features.init.configenvironment.ConfigEnvironmentFragment) {
    }

    override fun inject(fragment: app.datausage.GigasFragment) {
    }

    override fun injectRateInfoBottomSheet(fragment: app.di.fragment.RateInfoBottomSheet) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.activation.ActivationEsimFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.activation.ActivationFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.activation.ActivationSimDataFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.activation.ActivationSimFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.duplicate.DuplicateAddressFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.duplicate.DuplicateAddressFragmentWebview) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.duplicate.DuplicateEmailFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.duplicate.DuplicateFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.duplicate.DuplicateNoChangeFragmentEsim) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.duplicate.DuplicateNoChangeFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.esim.duplicate.DuplicatePspFragment) {
    }

    override fun injectFragment(fragment: app.fragment.RechargeFragment2) {
    }

    override fun injectBase(fragment: melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendGigasInfoFragment) {
    }

    override fun injectFragment(fragment: melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendUseGigasFragment) {
    }

    override fun injectFragment(fragment: melbelia.presentation.features.hiring.simyotv.confirm.DecoConfirmationFragment) {
    }

    override fun injectFragment(fragment: app.hilt.fragment.ExtraInfoBottomSheet) {
    }

    override fun injectFragment(fragment: app.hilt.fragment.ConditionsBottomSheet) {
    }

    override fun injectFragment(fragment: app.hilt.fragment.MessageBottomSheet) {
    }

    override fun injectFragment(fragment: app.hilt.fragment.SimpleBottomSheet) {
    }

    override fun injectFragment(fragment: app.hilt.fragment.RateBottomSheet) {
    }

    override fun inject(fragment: app.hilt.fragment2.ConsumptionDetailFragment2) {
    }

    override fun injectFragment(fragment: melbelia.presentation.features.contact.inviteafriend.points.InviteAFriendPointsFragment) {
    }

    override fun injectHiringFiberFragment(fragment: melbelia.presentation.features.hiring.fiber.HiringFiberFragment) {
    }

    override fun injectHiringMobileFragment(fragment: melbelia.presentation.features.hiring.mobile.HiringMobileFragment) {
    }

    override fun injectChangePass(fragment: melbelia.presentation.features.hiring.simyotv.efforts.ChangePassFragment) {
    }

    override fun injectChangeUser(fragment: melbelia.presentation.features.hiring.simyotv.efforts.ChangeUserFragment) {
    }

    override fun injectChannels(fragment: melbelia.presentation.features.hiring.simyotv.efforts.ChannelsFragment) {
    }

    override fun injectEffortsPinParental(fragment: melbelia.presentation.features.hiring.simyotv.efforts.EffortsPinParentalFragment) {
    }

    override fun injectHiringMobileFiberFragment(fragment: melbelia.presentation.features.hiring.mobilefiber.HiringMobileFiberFragment) {
    }

    override fun injectConfirmFragment(fragment: melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid.confirm.ChangePrepaidToPostpaidConfirmFragment) {
    }

    override fun injectFragmentTarget(fragment: app.indicator.ZippingBottomSheetFragment) {
    }

    override fun injectScreen(fragment: app.injection.fragments.OtpVerificationFragment) {
    }

    override fun injectSheet(fragment: app.injection.fragments.OtpFragment) {
    }

    override fun injectFragment(fragment: app.injection.fragments.SmsCodeFragment) {
    }

    override fun injectDialog(fragment: app.injection.fragments.VerificationCodeFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.init.login.LoginFragment) {
    }

    override fun injectSplashFragment(fragment: melbelia.presentation.features.init.splash.SplashFragment) {
    }

    override fun injectDetailMovements(fragment: melbelia.presentation.features.mgm.DetailMovementsFragment) {
    }

    override fun injectMgmContainer(fragment: melbelia.presentation.features.mgm.MgmContainerFragment) {
    }

    override fun injectWebviewPspDialog(fragment: app.presentation.hilt.WebviewPspDialog) {
    }

    override fun injectWebviewPspFragment(fragment: melbelia.presentation.features.psp.WebviewPspFragment) {
    }

    override fun injectSimFragment(fragment: melbelia.presentation.features.esim.SimFragment) {
    }

    override fun injectMyContractFragment(fragment: melbelia.presentation.features.personalArea.myContract.MyContractFragment) {
    }

    override fun injectPresenter(fragment: app.verification2.VerificationCodeFragment) {
    }

    override fun injectView(fragment: app.verification2.VerificationFragment) {
    }

    override fun injectResult(fragment: app.verification2.VerificationCodeDialogFragment) {
    }

    override fun inject(fragment: melbelia.presentation.features.webview.WebviewFragment) {
    }

    override fun injectBrisaNoFragment(fragment: melbelia.presentation.features.rate.fiber.confirm.BrisaNoFragment) {
    }

    override fun injectElmeTraFragment(fragment: melbelia.presentation.features.config.elmetra.ElmeTraFragment) {
    }

    override fun inject(fragment: fragment.MgmInviteFragment) {
    }

    override fun injectPdfFragment(fragment: melbelia.presentation.features.invoice.downloadinvoice.PdfFragment) {
    }

    override fun injectLockUnlockFragment(fragment: melbelia.presentation.features.esim.lockunlock.LockUnlockFragment) {
    }
}

class ViewModelCBuilder(private val singleton: AppComponent) : ViewModelComponentBuilder {
    private var handle: SavedStateHandle? = null
    override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
    override fun build(): ViewModelComponent = ViewModelCImpl(singleton, handle ?: SavedStateHandle())
}

class ViewModelCImpl(private val singleton: AppComponent, private val savedStateHandle: SavedStateHandle) :
    ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = providers(singleton, savedStateHandle)

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        fun providers(singleton: AppComponent, savedStateHandle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>> = with(singleton) {
            mapOf(
                app.bundle.BundleViewModel::class.java to Provider<ViewModel> { app.bundle.BundleViewModel(application, activateBundleListUseCase, promoBundlesUseCaseImpl) },
                app.bundles.BundleDeactivationViewModel::class.java to Provider<ViewModel> { app.bundles.BundleDeactivationViewModel(application, deactivateBundleListUseCase, expiredBundlesUseCase) },
                app.bundles.RateChangeViewModel::class.java to Provider<ViewModel> { app.bundles.RateChangeViewModel(application, rateUseCaseImpl, deactivateBundleListUseCase, deletePaymentInfoUseCase, rechargePaymentUseCaseImpl, expiredBundlesUseCase, credentialUseCase, authTokenUseCase, logOutUseCase, spentBundlesUseCase) },
                app.bundles.ui.DataBundleViewModel::class.java to Provider<ViewModel> { app.bundles.ui.DataBundleViewModel(application, activateBundleListUseCase, extraBundleListUseCase, dataMenuUseCase, dataSubscriptionsUseCase) },
                app.config.EnvironmentViewModel::class.java to Provider<ViewModel> { app.config.EnvironmentViewModel(application, environmentUseCaseImpl, environmentConfigUseCase) },
                app.consumption2.GraphsViewModel::class.java to Provider<ViewModel> { app.consumption2.GraphsViewModel(application, graphsUseCase, consumptionsUseCase) },
                app.consumption3.GraphsViewModel::class.java to Provider<ViewModel> { app.consumption3.GraphsViewModel(application, graphsUseCase, consumptionsUseCase, contactNameUseCase) },
                app.consumption4.SubscriptionUsageViewModel::class.java to Provider<ViewModel> { app.consumption4.SubscriptionUsageViewModel(application, consumptionsByCycleUseCase, expiredBundlesUseCase, zippingPopupsUseCase, invoiceListUseCase, dataMenuUseCase, dataSubscriptionsUseCase) },
                app.consumptions.ui.ConsumptionsViewModel::class.java to Provider<ViewModel> { app.consumptions.ui.ConsumptionsViewModel(application) },
                app.datausage.GigasViewModel::class.java to Provider<ViewModel> { app.datausage.GigasViewModel(application) },
                app.di2.SubscriptionsViewModel::class.java to Provider<ViewModel> { app.di2.SubscriptionsViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase) },
                app.esim.ActivationViewModel::class.java to Provider<ViewModel> { app.esim.ActivationViewModel(application, simUseCase) },
                app.esim.EsimActivationViewModel::class.java to Provider<ViewModel> { app.esim.EsimActivationViewModel(application, simUseCase) },
                app.esim.duplicate.SimServiceViewModel::class.java to Provider<ViewModel> { app.esim.duplicate.SimServiceViewModel(application, simUseCase) },
                app.esim.duplicate.SimStatusViewModel::class.java to Provider<ViewModel> { app.esim.duplicate.SimStatusViewModel(application, simUseCase) },
                app.esim.duplicate.SimSubscriptionViewModel::class.java to Provider<ViewModel> { app.esim.duplicate.SimSubscriptionViewModel(application, simUseCase) },
                app.esim.duplicate.SimWebviewViewModel::class.java to Provider<ViewModel> { app.esim.duplicate.SimWebviewViewModel(application, simUseCase, credentialUseCase, authTokenUseCase, logOutUseCase, spentBundlesUseCase, refreshWebviewTokenUseCaseImpl) },
                app.esim.duplicate.WebviewViewModel::class.java to Provider<ViewModel> { app.esim.duplicate.WebviewViewModel(application, simUseCase, credentialUseCase, authTokenUseCase, logOutUseCase, spentBundlesUseCase, refreshWebviewTokenUseCaseImpl) },
                app.fragment.RechargeViewModel::class.java to Provider<ViewModel> { app.fragment.RechargeViewModel(application, deletePaymentInfoUseCase) },
                app.gigas.GigasMgmViewModel::class.java to Provider<ViewModel> { app.gigas.GigasMgmViewModel(application, mgmUseCase) },
                app.hilt.confirm.DecoConfirmationViewModel::class.java to Provider<ViewModel> { app.hilt.confirm.DecoConfirmationViewModel(application, rateUseCaseImpl, personalDataUseCaseImpl, savedStateHandle) },
                app.hilt.fragment2.UsageViewModel::class.java to Provider<ViewModel> { app.hilt.fragment2.UsageViewModel(application, graphsUseCase, consumptionsUseCase, contactNameUseCase) },
                app.hilt.points.AppViewModel::class.java to Provider<ViewModel> { app.hilt.points.AppViewModel(application) },
                app.hiring.HiringViewModel::class.java to Provider<ViewModel> { app.hiring.HiringViewModel(application, hiringUseCase, dataMenuUseCase, dataSubscriptionsUseCase) },
                app.hiring.tv.TvBaseViewModel::class.java to Provider<ViewModel> { app.hiring.tv.TvBaseViewModel(application, melbeliaTvUseCase) },
                app.hiring.tv.TvViewModel::class.java to Provider<ViewModel> { app.hiring.tv.TvViewModel(application, melbeliaTvUseCase) },
                app.hiring2.HiringViewModel::class.java to Provider<ViewModel> { app.hiring2.HiringViewModel(application, hiringUseCase) },
                app.home.HomeViewModel::class.java to Provider<ViewModel> { app.home.HomeViewModel(application, logOutUseCase, secureTokenUseCase, dataMenuUseCase, secureStorageRepository, pushNotificationUseCase, dataSubscriptionsUseCase) },
                app.iban.RateChangeViewModel::class.java to Provider<ViewModel> { app.iban.RateChangeViewModel(application, ratesChangeUseCaseImpl, prepaidToPostpaidUseCaseImpl) },
                app.indicator.ZippingViewModel::class.java to Provider<ViewModel> { app.indicator.ZippingViewModel(application, reportZippingUseCase) },
                app.injection.fragments.NetflixContractViewModel::class.java to Provider<ViewModel> { app.injection.fragments.NetflixContractViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase, hiringUseCaseImpl) },
                app.injection.fragments.NetflixLinkViewModel::class.java to Provider<ViewModel> { app.injection.fragments.NetflixLinkViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase, hiringUseCaseImpl) },
                app.injection.fragments.NetflixRecoveryViewModel::class.java to Provider<ViewModel> { app.injection.fragments.NetflixRecoveryViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase, hiringUseCaseImpl) },
                app.injection.fragments.PlanChangeViewModel::class.java to Provider<ViewModel> { app.injection.fragments.PlanChangeViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase, hiringUseCaseImpl) },
                app.installments.InstallmentsViewModel::class.java to Provider<ViewModel> { app.installments.InstallmentsViewModel(application, installmentsUseCase) },
                app.invoice.InvoiceListViewModel::class.java to Provider<ViewModel> { app.invoice.InvoiceListViewModel(application, invoiceListUseCase, downloadInvoiceUseCase) },
                app.login.LoginViewModel::class.java to Provider<ViewModel> { app.login.LoginViewModel(application, authTokenUseCase, secureCredentialsUseCaseImpl, credentialUseCase, environmentConfigUseCase, usersSettingsUseCaseImpl) },
                app.login2.LoginViewModel::class.java to Provider<ViewModel> { app.login2.LoginViewModel(application, checkAppVersionUseCase, authTokenUseCase, credentialUseCase, environmentConfigUseCase, secureCredentialsUseCaseImpl) },
                app.main.MainViewModel::class.java to Provider<ViewModel> { app.main.MainViewModel(application, customerMenuUseCase, secureStorageSettingsUseCase, environmentConfigUseCase, credentialUseCase, usersSettingsUseCaseImpl, favoriteSubscriptionUseCase, subscriptionAliasUseCase, subscriptionUseCase, contactNameUseCase, favoriteSubscriptionUseCase2, secureStorageRepository, pushNotificationUseCase, dataMenuUseCase, dataSubscriptionsUseCase) },
                app.mgm.MgmViewModel::class.java to Provider<ViewModel> { app.mgm.MgmViewModel(application, mgmExchangeInfoUseCase, sendMgmPointsToPiggybankUseCaseImpl, sendMgmTransferUseCaseImpl, sendMgmPointsToBagUseCaseImpl, mgmLegacyHistoryUseCase) },
                app.mgm.injection.MgmHistoryViewModel::class.java to Provider<ViewModel> { app.mgm.injection.MgmHistoryViewModel(application) },
                app.mgm.injection.MgmViewModel::class.java to Provider<ViewModel> { app.mgm.injection.MgmViewModel(application, mgmCustomerInfoUseCase, mgmInvitationCodeUseCaseImpl, mgmSocialImagesUseCase) },
                app.mgm.operations.MgmPointsViewModel::class.java to Provider<ViewModel> { app.mgm.operations.MgmPointsViewModel(application, mgmPendingPointsUseCase, mgmUsedPointsUseCase) },
                app.onboarding.OnboardingViewModel::class.java to Provider<ViewModel> { app.onboarding.OnboardingViewModel(application, credentialUseCase, secureCredentialsUseCaseImpl, usersSettingsUseCaseImpl) },
                app.password.ChangePasswordViewModel::class.java to Provider<ViewModel> { app.password.ChangePasswordViewModel(application, credentialUseCase, secureCredentialsUseCaseImpl, passwordUseCaseImpl) },
                app.pin.TvChangeViewModel::class.java to Provider<ViewModel> { app.pin.TvChangeViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase, melbeliaTvUseCase) },
                app.points.ReceivedPointsViewModel::class.java to Provider<ViewModel> { app.points.ReceivedPointsViewModel(application) },
                app.presentation.hilt.WebviewPspViewModel::class.java to Provider<ViewModel> { app.presentation.hilt.WebviewPspViewModel(application, credentialUseCase, authTokenUseCase, logOutUseCase, spentBundlesUseCase, refreshWebviewTokenUseCaseImpl) },
                app.presentation.privacy.PrivacyViewModel::class.java to Provider<ViewModel> { app.presentation.privacy.PrivacyViewModel(application, personalDataUseCaseImpl) },
                app.presentation.puk.PukViewModel::class.java to Provider<ViewModel> { app.presentation.puk.PukViewModel(application, simUseCase) },
                app.productselector.SubscriptionViewModel::class.java to Provider<ViewModel> { app.productselector.SubscriptionViewModel(application, subscriptionFavoriteUseCaseImpl, subscriptionAliasUseCaseImpl, credentialUseCase, favoriteSubscriptionUseCase2, dataSubscriptionsUseCase) },
                app.rate.RateViewModel::class.java to Provider<ViewModel> { app.rate.RateViewModel(application, rateBundlesUseCaseImpl, ratesChangeUseCaseImpl, deactivateBundleListUseCase, dataMenuUseCase, dataSubscriptionsUseCase) },
                app.recharge.AutomaticRechargeViewModel::class.java to Provider<ViewModel> { app.recharge.AutomaticRechargeViewModel(application, getAutomaticRechargeUseCase, disablePeriodicalRechargeUseCase, makeRechargeUseCase, deletePaymentInfoUseCase) },
                app.recharge.history.RechargeHistoryViewModel::class.java to Provider<ViewModel> { app.recharge.history.RechargeHistoryViewModel(application, rechargeHistoryUseCaseImpl, dataMenuUseCase, dataSubscriptionsUseCase) },
                app.roaming.RoamingViewModel::class.java to Provider<ViewModel> { app.roaming.RoamingViewModel(application, roamingStatusUseCase, roamingStatusUseCaseImpl) },
                app.shell.ShellViewModel::class.java to Provider<ViewModel> { app.shell.ShellViewModel(application) },
                app.sim.viewmodel.SimViewModel::class.java to Provider<ViewModel> { app.sim.viewmodel.SimViewModel(application, simUseCase) },
                app.ui.infosheet.DeletePaymentInfoViewModel::class.java to Provider<ViewModel> { app.ui.infosheet.DeletePaymentInfoViewModel(application, deletePaymentInfoUseCase) },
                app.ui.list.PersonalDataViewModel::class.java to Provider<ViewModel> { app.ui.list.PersonalDataViewModel(application, personalDataUseCaseImpl) },
                app.usedpoints.UsedPointsViewModel::class.java to Provider<ViewModel> { app.usedpoints.UsedPointsViewModel(application) },
                app.valnevel.ValneVelViewModel::class.java to Provider<ViewModel> { app.valnevel.ValneVelViewModel(application, simUseCase) },
                app.verification.PinVerificationViewModel::class.java to Provider<ViewModel> { app.verification.PinVerificationViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase, fiberUseCaseImpl2) },
                app.verification2.DeliveryAddressViewModel::class.java to Provider<ViewModel> { app.verification2.DeliveryAddressViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase) },
                app.verification2.PersonalDataPinViewModel::class.java to Provider<ViewModel> { app.verification2.PersonalDataPinViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase) },
                app.verification2.ResourcePurchaseViewModel::class.java to Provider<ViewModel> { app.verification2.ResourcePurchaseViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase) },
                app.viewmodel.bundle.BundleDeactivationViewModel::class.java to Provider<ViewModel> { app.viewmodel.bundle.BundleDeactivationViewModel(application, deactivateBundleListUseCase, expiredBundlesUseCase) },
                app.voicemail.VoicemailViewModel::class.java to Provider<ViewModel> { app.voicemail.VoicemailViewModel(application, voicemailStatusUseCase, setVoicemailStatusUseCase) },
                app.webview2.WebviewViewModel::class.java to Provider<ViewModel> { app.webview2.WebviewViewModel(application, credentialUseCase, authTokenUseCase, logOutUseCase, spentBundlesUseCase, refreshWebviewTokenUseCaseImpl) },
                base.PinDialogAddressFragment::class.java to Provider<ViewModel> { base.PinDialogAddressFragment(application, rechargePaymentUseCaseImpl, rechargesUseCase, deletePaymentInfoUseCase, dataMenuUseCase, dataSubscriptionsUseCase) },
                billing.invoices.InvoicesViewModel::class.java to Provider<ViewModel> { billing.invoices.InvoicesViewModel(disabledLinesUseCase, disabledLinesUseCaseImpl, downloadInvoiceUseCase, application) },
                bond.rate.BondRateViewModel::class.java to Provider<ViewModel> { bond.rate.BondRateViewModel(application, rateBundlesUseCaseImpl, rechargePaymentUseCaseImpl) },
                cardform.CreditCardViewModel::class.java to Provider<ViewModel> { cardform.CreditCardViewModel(application, updatePaymentInfoUseCase) },
                configuration.InformationViewModel::class.java to Provider<ViewModel> { configuration.InformationViewModel(application) },
                dalvatro.LimitWarningSectionViewModel::class.java to Provider<ViewModel> { dalvatro.LimitWarningSectionViewModel(application) },
                delivery.DeliveryAddressViewModel::class.java to Provider<ViewModel> { delivery.DeliveryAddressViewModel(application, personalDataUseCaseImpl) },
                elmetra.LimitWarningViewModel::class.java to Provider<ViewModel> { elmetra.LimitWarningViewModel(application) },
                elrofen.DalvaTroViewModel::class.java to Provider<ViewModel> { elrofen.DalvaTroViewModel(application) },
                esim.ActivationSimDataViewModel::class.java to Provider<ViewModel> { esim.ActivationSimDataViewModel(application, simUseCase) },
                esim.PinDialogPersonalFragment::class.java to Provider<ViewModel> { esim.PinDialogPersonalFragment(application) },
                esim.verification.SimChangeViewModel::class.java to Provider<ViewModel> { esim.verification.SimChangeViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase, subscriptionUseCase, simUseCase) },
                galsatro.GigasViewModel::class.java to Provider<ViewModel> { galsatro.GigasViewModel(application) },
                help.RecyclerBaseBinding::class.java to Provider<ViewModel> { help.RecyclerBaseBinding(application) },
                hiring.HiringViewModel::class.java to Provider<ViewModel> { hiring.HiringViewModel(application, hiringUseCase) },
                injection.DetailMovementsFragmentViewModel::class.java to Provider<ViewModel> { injection.DetailMovementsFragmentViewModel(application) },
                invoices.InvoiceViewModel::class.java to Provider<ViewModel> { invoices.InvoiceViewModel(application, invoiceListUseCase, downloadInvoiceUseCase, rechargePaymentUseCaseImpl, dataMenuUseCase, dataSubscriptionsUseCase) },
                melbelia.presentation.bundles.BundlesViewModel::class.java to Provider<ViewModel> { melbelia.presentation.bundles.BundlesViewModel(application) },
                melbelia.presentation.features.config.elmetra.tabs.ElmeTraTabsViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.config.elmetra.tabs.ElmeTraTabsViewModel(application, elmeTraStatusUseCase, updateLimitWarningStatusUseCase) },
                melbelia.presentation.features.contact.inviteafriend.home.InviteAFriendViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.contact.inviteafriend.home.InviteAFriendViewModel(application, inviteAFriendUseCase) },
                melbelia.presentation.features.contact.inviteafriend.home.ShareImageViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.contact.inviteafriend.home.ShareImageViewModel(application) },
                melbelia.presentation.features.dataShare.DataShareViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.dataShare.DataShareViewModel(application) },
                melbelia.presentation.features.hiring.netflix.NetflixSubscriptionViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.hiring.netflix.NetflixSubscriptionViewModel(application, hiringUseCaseImpl, subscriptionAliasUseCaseImpl) },
                melbelia.presentation.features.hiring.simyotv.MelbeliaTvHiringViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.hiring.simyotv.MelbeliaTvHiringViewModel(application, melbeliaTvUseCase, personalDataUseCaseImpl) },
                melbelia.presentation.features.hiring.simyotv.efforts.EmailChangeViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.hiring.simyotv.efforts.EmailChangeViewModel(application, melbeliaTvUseCase) },
                melbelia.presentation.features.hiring.simyotv.efforts.PasswordChangeViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.hiring.simyotv.efforts.PasswordChangeViewModel(application, melbeliaTvUseCase) },
                melbelia.presentation.features.home.HomeViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.home.HomeViewModel(application, subscriptionUseCase, favoriteSubscriptionUseCase, subscriptionAliasUseCase, contactNameUseCase, credentialUseCase, favoriteSubscriptionUseCase2, secureTokenUseCase, dataMenuUseCase, dataSubscriptionsUseCase, environmentConfigUseCase, hiringUseCaseImpl) },
                melbelia.presentation.features.home.productlist.ProductListViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.home.productlist.ProductListViewModel(application) },
                melbelia.presentation.features.managements.cancelportability.PortabilityViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.managements.cancelportability.PortabilityViewModel(application, portabilityUseCase, oblatroCancelSigner) },
                melbelia.presentation.features.pendingorders.PendingOrdersViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.pendingorders.PendingOrdersViewModel(application, pendingOrdersUseCaseImpl) },
                melbelia.presentation.features.personalArea.personalInfo.personalInfoData.PersonalInfoDataViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.personalArea.personalInfo.personalInfoData.PersonalInfoDataViewModel(application, personalDataUseCaseImpl) },
                melbelia.presentation.features.rate.fiber.confirm.FiberConfirmViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.rate.fiber.confirm.FiberConfirmViewModel(application, fiberUseCaseImpl2, hiringUseCaseImpl) },
                melbelia.presentation.personaldata.PersonalDataViewModel::class.java to Provider<ViewModel> { melbelia.presentation.personaldata.PersonalDataViewModel(application, personalDataUseCaseImpl) },
                melbelia.presentation.resetpass.ResetPasswordViewModel::class.java to Provider<ViewModel> { melbelia.presentation.resetpass.ResetPasswordViewModel(application, resetPasswordUseCase) },
                melbelia.repair.RepairViewModel::class.java to Provider<ViewModel> { melbelia.repair.RepairViewModel(application) },
                payment.PaymentViewModel::class.java to Provider<ViewModel> { payment.PaymentViewModel(application, rechargePaymentUseCaseImpl, expiredBundlesUseCase, dataMenuUseCase, dataSubscriptionsUseCase) },
                payment2.PaymentInfoViewModel::class.java to Provider<ViewModel> { payment2.PaymentInfoViewModel(application, deletePaymentInfoUseCase) },
                pdfinvoice.HomeViewModel::class.java to Provider<ViewModel> { pdfinvoice.HomeViewModel(application) },
                personaldata.PersonalDataViewModel::class.java to Provider<ViewModel> { personaldata.PersonalDataViewModel(application, personalDataUseCaseImpl) },
                personalinfo.PersonalInfoPresenter::class.java to Provider<ViewModel> { personalinfo.PersonalInfoPresenter(application) },
                rates.fiber.FiberRateViewModel::class.java to Provider<ViewModel> { rates.fiber.FiberRateViewModel(application, fiberUseCaseImpl, ratesChangeUseCaseImpl, hiringUseCaseImpl) },
                screens.DuplicateEmailViewModel::class.java to Provider<ViewModel> { screens.DuplicateEmailViewModel(application, simUseCase) },
                sim.SimViewModel::class.java to Provider<ViewModel> { sim.SimViewModel(application, simUseCase) },
                spending.SpentBundlesViewModel::class.java to Provider<ViewModel> { spending.SpentBundlesViewModel(application, spentBundlesUseCase) },
                viewmodelfragment.InviteAFriendUsePointsViewModel::class.java to Provider<ViewModel> { viewmodelfragment.InviteAFriendUsePointsViewModel(application, mgmPointExchangeUseCase) }
            )
        }
    }
}
