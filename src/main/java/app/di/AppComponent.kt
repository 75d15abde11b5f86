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
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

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

    /** Client without the session: login, token renewal and the version check. */
    val retrofit: Retrofit by lazy {
        appModule.createRetrofit(loggingInterceptor, mockFitInterceptor, timeoutInterceptor, versionInterceptor)
    }

    /** Client that carries the session token (SessionInterceptor, Target.API). */
    val retrofitWithToken: Retrofit by lazy {
        appModule.createRetrofitWithToken(loggingInterceptor, mockFitInterceptor, timeoutInterceptor, versionInterceptor, tokenRepository)
    }

    val sessionInterceptor: SessionInterceptor by lazy {
        SessionInterceptor(SessionInterceptor.Target.API, tokenRepository)
    }
    internal val dataMenuRepositoryImpl: melbelia.data.repository.impl.DataMenuRepositoryImpl by lazy { melbelia.data.repository.impl.DataMenuRepositoryImpl_Factory.newInstance(database.getDataMenuDao()) }
    internal val dataMenuUseCase: app.usecase2.DataMenuUseCase by lazy { app.usecase2.DataMenuUseCase(dataMenuRepositoryImpl) }
    internal val dataSubscriptionsRepositoryImpl: melbelia.data.repository.impl.DataSubscriptionsRepositoryImpl by lazy { melbelia.data.repository.impl.DataSubscriptionsRepositoryImpl_Factory.newInstance(database.getDataSubscriptionsDao()) }
    internal val dataSubscriptionsUseCase: app.usecase2.DataSubscriptionsUseCase by lazy { app.usecase2.DataSubscriptionsUseCase(dataSubscriptionsRepositoryImpl) }
    internal val authTokenUseCase: app.usecase2.AuthTokenUseCase by lazy { app.usecase2.AuthTokenUseCase(tokenRepository) }
    internal val secureCredentialsUseCaseImpl: app.usecase2.SecureCredentialsUseCaseImpl by lazy { app.usecase2.SecureCredentialsUseCaseImpl(secureStorageRepository) }
    internal val credentialMigrationUseCase: app.usecase.CredentialMigrationUseCase by lazy { app.usecase.CredentialMigrationUseCase(application, secureCredentialsUseCaseImpl) }
    internal val credentialUseCase: app.usecase2.CredentialUseCase by lazy { app.usecase2.CredentialUseCase(secureStorageRepository, credentialMigrationUseCase) }
    internal val environmentConfigUseCase: app.usecase2.EnvironmentConfigUseCase by lazy { app.usecase2.EnvironmentConfigUseCase(secureStorageRepository) }
    internal val usersSettingsSettingsRepositoryImpl: melbelia.data.repository.impl.UsersSettingsSettingsRepositoryImpl by lazy { melbelia.data.repository.impl.UsersSettingsSettingsRepositoryImpl_Factory.newInstance(database.getUsersSettingsDao()) }
    internal val usersSettingsUseCaseImpl: app.usecase2.UsersSettingsUseCaseImpl by lazy { app.usecase2.UsersSettingsUseCaseImpl(usersSettingsSettingsRepositoryImpl) }
    internal val utilsRepositoryImpl: melbelia.data.repository.impl.UtilsRepositoryImpl by lazy { melbelia.data.repository.impl.UtilsRepositoryImpl(retrofit.create(app.network.api.WebServiceApi::class.java)) }
    internal val checkAppVersionUseCase: app.usecase2.CheckAppVersionUseCase by lazy { app.usecase2.CheckAppVersionUseCase(utilsRepositoryImpl) }
    internal val productsRepositoryImpl: melbelia.data.repository.impl.ProductsRepositoryImpl by lazy { melbelia.data.repository.impl.ProductsRepositoryImpl_Factory.newInstance(retrofitWithToken.create(app.net.api.ServiceApi::class.java)) }
    internal val elmeTraStatusUseCase: app.usecase2.ElmeTraStatusUseCase by lazy { app.usecase2.ElmeTraStatusUseCase(productsRepositoryImpl) }
    internal val updateLimitWarningStatusUseCase: app.usecase2.UpdateLimitWarningStatusUseCase by lazy { app.usecase2.UpdateLimitWarningStatusUseCase(productsRepositoryImpl) }
    internal val loginStatusUseCase: app.usecase2.LoginStatusUseCase by lazy { app.usecase2.LoginStatusUseCase(tokenRepository) }
    internal val subscriptionUseCase: app.usecase2.SubscriptionUseCase by lazy { app.usecase2.SubscriptionUseCase(productsRepositoryImpl) }
    internal val consumptionsRepositoryImpl: melbelia.data.repository.impl.ConsumptionsRepositoryImpl by lazy { melbelia.data.repository.impl.ConsumptionsRepositoryImpl_Factory.newInstance(retrofitWithToken.create(app.net.api.ConsumptionApi::class.java)) }
    internal val consumptionsByCycleUseCase: app.usecase2.ConsumptionsByCycleUseCase by lazy { app.usecase2.ConsumptionsByCycleUseCase(consumptionsRepositoryImpl) }
    internal val consumptionsUseCase: app.usecase2.ConsumptionsUseCase by lazy { app.usecase2.ConsumptionsUseCase(consumptionsRepositoryImpl) }
    internal val widgetDataRepository: app.widget.data.WidgetDataRepository by lazy { app.widget.data.WidgetDataRepository(credentialUseCase, loginStatusUseCase, subscriptionUseCase, consumptionsByCycleUseCase, consumptionsUseCase) }
    internal val tokenRepositoryImpl: melbelia.data.repository.impl.TokenRepositoryImpl by lazy { melbelia.data.repository.impl.TokenRepositoryImpl_Factory.newInstance(CipherImpl(cryptoModule.provideCipher()), database.getTokenDao(), retrofit.create(auth.AuthApi::class.java), database.getUserDao(), credentialUseCase, recaptchaClientProvider, application, secureCredentialsUseCaseImpl) }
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
    app.hilt.fragment.ContainerFragmentInjector,
    app.hilt.fragment.DetailFragmentInjector,
    app.hilt.fragment.DialogFragmentInjector,
    app.hilt.fragment.ListFragmentInjector,
    app.hilt.fragment.SettingsFragmentInjector {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singleton.viewModelKeys, ViewModelCBuilder(singleton))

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
                app.di2.SubscriptionsViewModel::class.java to Provider<ViewModel> { app.di2.SubscriptionsViewModel(application, dataMenuUseCase, dataSubscriptionsUseCase) },
                app.hilt.points.AppViewModel::class.java to Provider<ViewModel> { app.hilt.points.AppViewModel(application) },
                app.login.LoginViewModel::class.java to Provider<ViewModel> { app.login.LoginViewModel(application, authTokenUseCase, secureCredentialsUseCaseImpl, credentialUseCase, environmentConfigUseCase, usersSettingsUseCaseImpl) },
                app.login2.LoginViewModel::class.java to Provider<ViewModel> { app.login2.LoginViewModel(application, checkAppVersionUseCase, authTokenUseCase, credentialUseCase, environmentConfigUseCase, secureCredentialsUseCaseImpl) },
                melbelia.presentation.features.config.elmetra.tabs.ElmeTraTabsViewModel::class.java to Provider<ViewModel> { melbelia.presentation.features.config.elmetra.tabs.ElmeTraTabsViewModel(application, elmeTraStatusUseCase, updateLimitWarningStatusUseCase) },
                y8.ShareImageViewModel::class.java to Provider<ViewModel> { y8.ShareImageViewModel(application) }
            )
        }
    }
}
