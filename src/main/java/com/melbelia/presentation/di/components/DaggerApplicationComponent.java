/*
 * Builds and holds the application-wide object graph. The constructor wires every binding into a
 * Provider field once, and each component method just calls get() on one of those fields.
 * Providers are chained, so a repository's provider pulls its data sources, the MelbeliaApi, the
 * Retrofit adapter and the context from the providers it was given at wiring time. Bindings
 * wrapped in DoubleCheck are created on first request and then reused for the component's
 * lifetime; every other binding is rebuilt on each get(). The only required input is an
 * ApplicationModule supplied through the Builder, and every module-backed factory calls into that
 * one instance.
 */
package com.melbelia.presentation.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.melbelia.MelbeliaApp;
import com.melbelia.data.datasource.melbelia.CacheManager;
import com.melbelia.data.datasource.melbelia.consumption.cache.CacheConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.consumption.cache.CacheConsumptionDataSource_Factory;
import com.melbelia.data.datasource.melbelia.menu.cache.CacheMenuDataSource;
import com.melbelia.data.datasource.melbelia.old.InvoiceDataStore;
import com.melbelia.data.datasource.melbelia.old.RetrofitMelbeliaDataSource;
import com.melbelia.data.datasource.melbelia.old.RetrofitMelbeliaDataSource_Factory;
import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.datasource.melbelia.old.consumptions.RetrofitConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.old.consumptions.RetrofitConsumptionDataSource_Factory;
import com.melbelia.data.datasource.melbelia.old.file.FileDataStore;
import com.melbelia.data.datasource.melbelia.old.invoice.RetrofitInvoiceDataSource;
import com.melbelia.data.datasource.melbelia.old.invoice.RetrofitInvoiceDataSource_Factory;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.datasource.melbelia.push.CloudPushDataStore;
import com.melbelia.data.datasource.melbelia.subscription.cache.CacheSubscriptionDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cache.CacheSubscriptionDataSource_Factory;
import com.melbelia.data.datasource.melbelia.subscription.cloud.CloudSubscriptionDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cloud.CloudSubscriptionDataSource_Factory;
import com.melbelia.data.datasource.oblatro.OblatroDataStore;
import com.melbelia.data.executor.JobExecutor;
import com.melbelia.data.executor.JobExecutor_Factory;
import com.melbelia.data.executor.ZippingJobExecutor;
import com.melbelia.data.executor.ZippingJobExecutor_Factory;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.utils.NetworkConnectivityManager;
import com.melbelia.data.repository.OblatroRepositoryImpl;
import com.melbelia.data.repository.OblatroRepositoryImpl_Factory;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.InvoiceRepositoryImpl;
import com.melbelia.data.repository.melbelia.InvoiceRepositoryImpl_Factory;
import com.melbelia.data.repository.melbelia.MenuRepository;
import com.melbelia.data.repository.melbelia.PreferenceRepositoryImpl;
import com.melbelia.data.repository.melbelia.PreferenceRepositoryImpl_Factory;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.oblatro.ReportPushNotification;
import com.melbelia.domain.interactor.oblatro.ReportPushNotification_Factory;
import com.melbelia.domain.repository.InvoiceRepository;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.domain.repository.OblatroRepository;
import com.melbelia.presentation.common.UIThread_Factory;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;
import com.melbelia.presentation.di.modules.ApplicationModule;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideCacheManagerFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideCacheMenuDataStoreFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideCloudPushDataStoreFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideConsumptionRepositoryFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideContextFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideCredentialsDataStoreFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideFileDataStoreFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideInvoiceRepositoryFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideMenuRepositoryFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideNetowrkConnectivityManagerFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvidePendingDeepLinkManagerFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvidePreferenceRepositoryFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideRestApiAdapterFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideRetrofitInvoiceDataStoreFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideRetrofitMelbeliaDataStoreFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideMelbeliaApiFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideMelbeliaRepositoryFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideSubscriptionRepositoryFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideOblatroRepositoryFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideZippingDataStoreFactory;
import com.melbelia.presentation.di.modules.ApplicationModule_ProvideZippingThreadExecutorFactory;
import com.melbelia.presentation.di.modules.InteractorsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances can be created only through builder(), because the constructor is private.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each Provider field is assigned exactly once, in initialize, and never changed afterwards. The
   * JobExecutor cached here is what provideThreadExecutorProvider receives.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<ZippingJobExecutor> zippingJobExecutorProvider;

  private Provider<ThreadExecutor> provideZippingThreadExecutorProvider;

  /**
   * Memoized, so every caller shares a single MainThread for the component's lifetime.
   */
  private Provider<MainThread> providePostExecutionThreadProvider;

  /**
   * Unscoped: every get() calls the module's context method again, and nearly every other binding
   * here depends on it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<NetworkConnectivityManager> provideNetowrkConnectivityManagerProvider;

  private Provider<Retrofit> provideRestApiAdapterProvider;

  private Provider<MelbeliaApi> provideMelbeliaApiProvider;

  private Provider<RetrofitMelbeliaDataSource> retrofitMelbeliaDataSourceProvider;

  /**
   * This MelbeliaDataStore is handed to both MelbeliaRepository and MenuRepository. It is
   * unscoped, so each repository build gets its own RetrofitMelbeliaDataSource.
   */
  private Provider<MelbeliaDataStore> provideRetrofitMelbeliaDataStoreProvider;

  private Provider<OblatroDataStore> provideZippingDataStoreProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Used by most repositories and by PreferenceRepositoryImpl. Its module method takes both
   * SharedPreferences and the context.
   */
  private Provider<PreferencesDataSource> provideCredentialsDataStoreProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<CacheSubscriptionDataSource> cacheSubscriptionDataSourceProvider;

  private Provider<CloudPushDataStore> provideCloudPushDataStoreProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<CacheMenuDataSource> provideCacheMenuDataStoreProvider;

  private Provider<MenuRepository> provideMenuRepositoryProvider;

  private Provider<CloudSubscriptionDataSource> cloudSubscriptionDataSourceProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  /**
   * This is the concrete implementation that the module binds to PreferenceRepository. Consumers,
   * including the dependent InteractorsComponent, see only the interface provider below.
   */
  private Provider<PreferenceRepositoryImpl> preferenceRepositoryImplProvider;

  private Provider<PreferenceRepository> providePreferenceRepositoryProvider;

  private Provider<RetrofitInvoiceDataSource> retrofitInvoiceDataSourceProvider;

  private Provider<InvoiceDataStore> provideRetrofitInvoiceDataStoreProvider;

  private Provider<FileDataStore> provideFileDataStoreProvider;

  /**
   * Assembled from the Retrofit invoice data store, the credentials store and the file data store.
   */
  private Provider<InvoiceRepositoryImpl> invoiceRepositoryImplProvider;

  private Provider<InvoiceRepository> provideInvoiceRepositoryProvider;

  private Provider<RetrofitConsumptionDataSource> retrofitConsumptionDataSourceProvider;

  private Provider<CacheConsumptionDataSource> cacheConsumptionDataSourceProvider;

  private Provider<ConsumptionRepository> provideConsumptionRepositoryProvider;

  private Provider<OblatroRepositoryImpl> oblatroRepositoryImplProvider;

  private Provider<OblatroRepository> provideOblatroRepositoryProvider;

  /**
   * Its only consumer is PendingDeepLinkManager's factory.
   */
  private Provider<ReportPushNotification> reportPushNotificationProvider;

  /**
   * Memoized, so the ReportPushNotification chain behind it is resolved only once, on the first
   * get().
   */
  private Provider<PendingDeepLinkManager> providePendingDeepLinkManagerProvider;

  /**
   * Only Builder.build() reaches this constructor, and it has already checked that
   * applicationModule is set, so initialize never sees a null module.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set an ApplicationModule on the returned Builder and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create() captures the Provider object passed in, so a field
   * must be assigned before any line that passes it on. Moving provideMelbeliaApiProvider below
   * retrofitMelbeliaDataSourceProvider, for example, would pass null into that factory, and the
   * failure would only surface when the data source is first requested.
   */
  private void initialize(final Builder builder) {
    // JobExecutor and the ThreadExecutor built from it are memoized separately. The module method
    // runs once, on the first get(), and receives the cached JobExecutor.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));
    // This is a second, separate executor pair, so the zipping ThreadExecutor never shares an
    // instance with the plain one above.
    this.zippingJobExecutorProvider =
        DoubleCheck.provider(ZippingJobExecutor_Factory.create());
    this.provideZippingThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideZippingThreadExecutorFactory.create(
                builder.applicationModule, zippingJobExecutorProvider));
    // UIThread_Factory itself is not memoized, but it is asked only when the outer DoubleCheck
    // runs the module method the first time. As a result, one UIThread backs the MainThread
    // binding.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, UIThread_Factory.create()));
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    // Memoized and built from the context, so the Retrofit adapter below receives this same
    // manager every time it is rebuilt.
    this.provideNetowrkConnectivityManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNetowrkConnectivityManagerFactory.create(
                builder.applicationModule, provideContextProvider));
    // Neither the adapter nor the MelbeliaApi built from it is wrapped in DoubleCheck. Each get() on
    // provideMelbeliaApiProvider therefore goes back through both module methods.
    this.provideRestApiAdapterProvider =
        ApplicationModule_ProvideRestApiAdapterFactory.create(
            builder.applicationModule,
            provideContextProvider,
            provideNetowrkConnectivityManagerProvider);
    this.provideMelbeliaApiProvider =
        ApplicationModule_ProvideMelbeliaApiFactory.create(
            builder.applicationModule, provideRestApiAdapterProvider);
    // A new RetrofitMelbeliaDataSource, and with it a new MelbeliaApi, is built on every get().
    this.retrofitMelbeliaDataSourceProvider =
        RetrofitMelbeliaDataSource_Factory.create(provideMelbeliaApiProvider);
    this.provideRetrofitMelbeliaDataStoreProvider =
        ApplicationModule_ProvideRetrofitMelbeliaDataStoreFactory.create(
            builder.applicationModule, retrofitMelbeliaDataSourceProvider);
    // Takes nothing but the module. It is unscoped, so MelbeliaRepository and
    // OblatroRepositoryImpl each receive a separately produced OblatroDataStore on every build.
    this.provideZippingDataStoreProvider =
        ApplicationModule_ProvideZippingDataStoreFactory.create(builder.applicationModule);
    // Read by the credentials data source and by getSharedPreferences(). It is unscoped, so every
    // get() calls the module method with a freshly fetched context.
    this.provideSharedPreferencesProvider =
        ApplicationModule_ProvideSharedPreferencesFactory.create(
            builder.applicationModule, provideContextProvider);
    this.provideCredentialsDataStoreProvider =
        ApplicationModule_ProvideCredentialsDataStoreFactory.create(
            builder.applicationModule,
            provideSharedPreferencesProvider,
            provideContextProvider);
    // This single memoized CacheManager is shared by MelbeliaRepository and by the subscription and
    // consumption cache data sources.
    this.provideCacheManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCacheManagerFactory.create(
                builder.applicationModule, provideContextProvider));
    // The same provider is passed to both MelbeliaRepository and SubscriptionRepository. Because it
    // is unscoped, each of them gets its own data source built on the shared CacheManager.
    this.cacheSubscriptionDataSourceProvider =
        CacheSubscriptionDataSource_Factory.create(provideCacheManagerProvider);
    // This push data store sits on the shared MelbeliaApi provider, and only MelbeliaRepository
    // consumes it.
    this.provideCloudPushDataStoreProvider =
        ApplicationModule_ProvideCloudPushDataStoreFactory.create(
            builder.applicationModule, provideMelbeliaApiProvider);
    // Unscoped, so each provideMelbeliaRepository() call runs the module method again. All
    // dependencies are resolved fresh except the memoized CacheManager.
    this.provideMelbeliaRepositoryProvider =
        ApplicationModule_ProvideMelbeliaRepositoryFactory.create(
            builder.applicationModule,
            provideRetrofitMelbeliaDataStoreProvider,
            provideZippingDataStoreProvider,
            provideCredentialsDataStoreProvider,
            provideCacheManagerProvider,
            cacheSubscriptionDataSourceProvider,
            provideCloudPushDataStoreProvider,
            provideContextProvider);
    // The menu cache comes from the module with just the context. Unlike the subscription and
    // consumption caches, it does not use the shared CacheManager.
    this.provideCacheMenuDataStoreProvider =
        ApplicationModule_ProvideCacheMenuDataStoreFactory.create(
            builder.applicationModule, provideContextProvider);
    // Unscoped like the other repositories. It reads the same MelbeliaDataStore provider as
    // MelbeliaRepository but takes no CacheManager.
    this.provideMenuRepositoryProvider =
        ApplicationModule_ProvideMenuRepositoryFactory.create(
            builder.applicationModule,
            provideRetrofitMelbeliaDataStoreProvider,
            provideCredentialsDataStoreProvider,
            provideCacheMenuDataStoreProvider);
    // Built on the same MelbeliaApi provider as the invoice, consumption and push data sources.
    this.cloudSubscriptionDataSourceProvider =
        CloudSubscriptionDataSource_Factory.create(provideMelbeliaApiProvider);
    // Receives the cloud and cache subscription data sources as separate providers, plus the
    // context and the credentials store.
    this.provideSubscriptionRepositoryProvider =
        ApplicationModule_ProvideSubscriptionRepositoryFactory.create(
            builder.applicationModule,
            provideContextProvider,
            cloudSubscriptionDataSourceProvider,
            cacheSubscriptionDataSourceProvider,
            provideCredentialsDataStoreProvider);
    // This is a two-step binding. PreferenceRepositoryImpl_Factory constructs the implementation
    // from the credentials store, and then the module method returns it as the
    // PreferenceRepository interface.
    this.preferenceRepositoryImplProvider =
        PreferenceRepositoryImpl_Factory.create(provideCredentialsDataStoreProvider);
    this.providePreferenceRepositoryProvider =
        ApplicationModule_ProvidePreferenceRepositoryFactory.create(
            builder.applicationModule, preferenceRepositoryImplProvider);
    this.retrofitInvoiceDataSourceProvider =
        RetrofitInvoiceDataSource_Factory.create(provideMelbeliaApiProvider);
    this.provideRetrofitInvoiceDataStoreProvider =
        ApplicationModule_ProvideRetrofitInvoiceDataStoreFactory.create(
            builder.applicationModule, retrofitInvoiceDataSourceProvider);
    this.provideFileDataStoreProvider =
        ApplicationModule_ProvideFileDataStoreFactory.create(
            builder.applicationModule, provideContextProvider);
    // Built by its own factory from three providers, then exposed as InvoiceRepository by the
    // module binding that follows.
    this.invoiceRepositoryImplProvider =
        InvoiceRepositoryImpl_Factory.create(
            provideRetrofitInvoiceDataStoreProvider,
            provideCredentialsDataStoreProvider,
            provideFileDataStoreProvider);
    this.provideInvoiceRepositoryProvider =
        ApplicationModule_ProvideInvoiceRepositoryFactory.create(
            builder.applicationModule, invoiceRepositoryImplProvider);
    // These are the network and cache consumption sources. The cache one sits on the shared
    // CacheManager, so the consumption and subscription caches use the same manager.
    this.retrofitConsumptionDataSourceProvider =
        RetrofitConsumptionDataSource_Factory.create(provideMelbeliaApiProvider);
    this.cacheConsumptionDataSourceProvider =
        CacheConsumptionDataSource_Factory.create(provideCacheManagerProvider);
    this.provideConsumptionRepositoryProvider =
        ApplicationModule_ProvideConsumptionRepositoryFactory.create(
            builder.applicationModule,
            retrofitConsumptionDataSourceProvider,
            cacheConsumptionDataSourceProvider,
            provideCredentialsDataStoreProvider,
            provideContextProvider);
    // The OblatroRepository chain feeds only ReportPushNotification, and no component method
    // exposes it.
    this.oblatroRepositoryImplProvider =
        OblatroRepositoryImpl_Factory.create(provideZippingDataStoreProvider);
    this.provideOblatroRepositoryProvider =
        ApplicationModule_ProvideOblatroRepositoryFactory.create(
            builder.applicationModule, oblatroRepositoryImplProvider);
    // The push-report interactor needs the plain ThreadExecutor, the MainThread and the Oblatro
    // repository. Being unscoped, it gets a new instance whenever its provider is asked.
    this.reportPushNotificationProvider =
        ReportPushNotification_Factory.create(
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideOblatroRepositoryProvider);
    this.providePendingDeepLinkManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePendingDeepLinkManagerFactory.create(
                builder.applicationModule, reportPushNotificationProvider));
  }

  @Override
  public void inject(MelbeliaApp melbeliaApp) {
    // MelbeliaApp has no members to inject, so this call has no effect.
    MembersInjectors.<MelbeliaApp>noOp().injectMembers(melbeliaApp);
  }

  @Override
  public ThreadExecutor provideThreadExecutor() {
    // Returns the same ThreadExecutor on every call, because the provider is memoized.
    return provideThreadExecutorProvider.get();
  }

  @Override
  public ThreadExecutor provideZippingThreadExecutor() {
    // Returns the same zipping executor on every call, and never the unqualified one.
    return provideZippingThreadExecutorProvider.get();
  }

  @Override
  public MainThread getPostExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public MelbeliaRepository provideMelbeliaRepository() {
    return provideMelbeliaRepositoryProvider.get();
  }

  @Override
  public MenuRepository provideMenuRepository() {
    // Returns a newly built MenuRepository on each call.
    return provideMenuRepositoryProvider.get();
  }

  @Override
  public SubscriptionRepository provideSubscriptionRepository() {
    return provideSubscriptionRepositoryProvider.get();
  }

  @Override
  public PreferenceRepository getPreferenceRepository() {
    // Builds a new PreferenceRepository on each call. DaggerInteractorsComponent reaches this
    // method through its adapter provider every time it builds a SetPushToken.
    return providePreferenceRepositoryProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public InvoiceRepository getInvoiceRepository() {
    return provideInvoiceRepositoryProvider.get();
  }

  @Override
  public ConsumptionRepository provideConsumptionRepository() {
    return provideConsumptionRepositoryProvider.get();
  }

  @Override
  public PendingDeepLinkManager getPendingDeepLinkManager() {
    // Always returns the same manager instance, because the provider is memoized.
    return providePendingDeepLinkManagerProvider.get();
  }

  @Override
  public MelbeliaApi getMelbeliaApi() {
    return provideMelbeliaApiProvider.get();
  }

  @Override
  public PreferencesDataSource getCredentialsDataStore() {
    // Not memoized, so callers get a separately produced data source on each call.
    return provideCredentialsDataStoreProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * Holds the ApplicationModule until build(). build() may be called more than once, and each call
   * produces an independent component with its own memoized instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // A missing module fails here with IllegalStateException, before any provider is wired.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument throws NullPointerException at this call rather than later, in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // The argument is null-checked and then dropped; the component never stores or calls an
      // InteractorsModule.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }
  }
}
