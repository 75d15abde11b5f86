/*
 * Builds the app-wide Dagger object graph from the application object passed to the constructor,
 * which serves as the Context for every binding here. From that Context come SharedPreferences,
 * the file and cache stores, and a Retrofit service whose network layer shares one
 * NetworkConnectivityManager. Data stores are combined into the Melbelia, menu, subscription and
 * consumption repositories. Several domain interfaces are bound to implementations that arrive as
 * parameters. Bindings marked @Singleton are built once per component; every other method runs
 * again on each injection, so those objects are not shared between injection points.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.melbelia.MelbeliaApp;
import com.melbelia.data.datasource.melbelia.CacheManager;
import com.melbelia.data.datasource.melbelia.consumption.cache.CacheConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.menu.cache.CacheMenuDataSource;
import com.melbelia.data.datasource.melbelia.menu.cloud.CloudMenuDataStore;
import com.melbelia.data.datasource.melbelia.old.ConsumptionDataStore;
import com.melbelia.data.datasource.melbelia.old.InvoiceDataStore;
import com.melbelia.data.datasource.melbelia.old.RetrofitMelbeliaDataSource;
import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.datasource.melbelia.old.consumptions.RetrofitConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.old.file.FileDataStore;
import com.melbelia.data.datasource.melbelia.old.invoice.RetrofitInvoiceDataSource;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.datasource.melbelia.old.preferences.SharedPreferencesDataStore;
import com.melbelia.data.datasource.melbelia.push.CloudPushDataStore;
import com.melbelia.data.datasource.melbelia.subscription.cache.CacheSubscriptionDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cloud.CloudSubscriptionDataSource;
import com.melbelia.data.datasource.oblatro.RetrofitOblatroDataStore;
import com.melbelia.data.datasource.oblatro.OblatroDataStore;
import com.melbelia.data.executor.JobExecutor;
import com.melbelia.data.executor.ZippingJobExecutor;
import com.melbelia.data.network.simyoapi.api.RestApiAdapter;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.utils.NetworkConnectivityManager;
import com.melbelia.data.network.oblatro.api.OblatroApi;
import com.melbelia.data.network.oblatro.api.OblatroApiAdapter;
import com.melbelia.data.repository.OblatroRepositoryImpl;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.InvoiceRepositoryImpl;
import com.melbelia.data.repository.melbelia.MenuRepository;
import com.melbelia.data.repository.melbelia.PreferenceRepositoryImpl;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.oblatro.ReportPushNotification;
import com.melbelia.domain.repository.InvoiceRepository;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.domain.repository.OblatroRepository;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.UIThread;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
@dagger.Module
public class ApplicationModule {
    /**
     * Returned by provideContext, so every store, manager and repository built here that takes a
     * Context receives this same object.
     */
    private final MelbeliaApp mApp;

    public ApplicationModule(MelbeliaApp app) {
        mApp = app;
    }

    /**
     * Unscoped, so each injection builds a new MelbeliaRepository. Its inputs include the
     * singleton CacheManager and a fresh OblatroDataStore from provideZippingDataStore.
     */
    @Provides
    MelbeliaRepository provideMelbeliaRepository(MelbeliaDataStore melbeliaDataStore, OblatroDataStore netDataStore, PreferencesDataSource credentialsDataStore, CacheManager cacheManager, CacheSubscriptionDataSource cacheSubscriptionDataSource, CloudPushDataStore cloudPushDataStore, Context context) {
        return new MelbeliaRepository(melbeliaDataStore, netDataStore, credentialsDataStore, cacheManager, cacheSubscriptionDataSource, cloudPushDataStore, context);
    }

    /**
     * The CacheMenuDataSource received here holds its own CacheManager (see
     * provideCacheMenuDataStore), not the singleton passed to MelbeliaRepository.
     */
    @Provides
    MenuRepository provideMenuRepository(MelbeliaDataStore melbeliaDataStore, PreferencesDataSource credentialsDataStore, CacheMenuDataSource cacheMenuDataStore) {
        return new MenuRepository(melbeliaDataStore, credentialsDataStore, cacheMenuDataStore);
    }

    /**
     * All four sources are injected rather than built here; Context comes first in this parameter
     * list, and the constructor call keeps that same order.
     */
    @Provides
    SubscriptionRepository provideSubscriptionRepository(Context context, CloudSubscriptionDataSource cloudSubscriptionDataSource, CacheSubscriptionDataSource cacheSubscriptionDataSource, PreferencesDataSource preferencesDataSource) {
        return new SubscriptionRepository(context, cloudSubscriptionDataSource, cacheSubscriptionDataSource, preferencesDataSource);
    }

    /**
     * Takes the concrete RetrofitConsumptionDataSource rather than the ConsumptionDataStore
     * interface bound further down, so changing that interface binding does not change what this
     * repository receives.
     */
    @Provides
    ConsumptionRepository provideConsumptionRepository(RetrofitConsumptionDataSource netDataStore, CacheConsumptionDataSource cacheConsumptionDataSource, PreferencesDataSource credentialsDataStore, Context context) {
        return new ConsumptionRepository(netDataStore, cacheConsumptionDataSource, credentialsDataStore, context);
    }

    /**
     * Wraps the SharedPreferences from provideSharedPreferences, so the values it stores land in
     * the file named by GlobalConstants.SHARED_PREFS_KEY.
     */
    @Provides
    PreferencesDataSource provideCredentialsDataStore(SharedPreferences sharedPreferences, Context context) {
        return new SharedPreferencesDataStore(sharedPreferences, context);
    }

    @Provides
    public FileDataStore provideFileDataStore(Context context) {
        return new FileDataStore(context);
    }

    /**
     * Builds an OblatroApi from a new OblatroApiAdapter on every call. The adapter receives
     * nothing from this graph, so the NetworkConnectivityManager given to RestApiAdapter is not
     * passed to it.
     */
    @Provides
    public OblatroDataStore provideZippingDataStore() {
        final OblatroApi oblatroApi = new OblatroApiAdapter().getRetrofit().create(OblatroApi.class);
        return new RetrofitOblatroDataStore(oblatroApi);
    }

    @Provides
    public CacheMenuDataSource provideCacheMenuDataStore(Context context) {
        CacheManager cacheManager = new CacheManager(context);
        return new CacheMenuDataSource(cacheManager);
    }

    @Provides
    public CloudPushDataStore provideCloudPushDataStore(MelbeliaApi melbeliaApi) {
        return new CloudPushDataStore(melbeliaApi);
    }

    /**
     * The only Context binding in this module; every Context parameter here resolves to mApp.
     */
    @Provides
    Context provideContext() {
        return mApp;
    }

    /**
     * retrofit.create returns a proxy implementing MelbeliaApi's declared endpoints. Neither this
     * method nor provideRestApiAdapter is scoped, so each injection gets a proxy over a newly
     * built Retrofit.
     */
    @Provides
    public MelbeliaApi provideMelbeliaApi(Retrofit retrofit) {
        return retrofit.create(MelbeliaApi.class);
    }

    /**
     * Each call builds a new RestApiAdapter, but the NetworkConnectivityManager handed to it is
     * the singleton, so every adapter shares one manager.
     */
    @Provides
    public Retrofit provideRestApiAdapter(Context context, NetworkConnectivityManager networkConnectivityManager) {
        return new RestApiAdapter(context, networkConnectivityManager).getRetrofit();
    }

    /**
     * MODE_PRIVATE limits the file to this app, and every PreferencesDataSource built here reads
     * and writes this one named file.
     */
    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences(GlobalConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE);
    }

    /**
     * One manager per component, shared by every RestApiAdapter built in provideRestApiAdapter.
     */
    @Provides @Singleton
    public NetworkConnectivityManager provideNetowrkConnectivityManager(Context context) {
        return new NetworkConnectivityManager(context);
    }

    /**
     * One Navigator per component, holding the Context from provideContext.
     */
    @Provides @Singleton
    public Navigator provideNetowrkNavigator(Context context) {
        return new Navigator(context);
    }

    /**
     * Built once on first request, so every consumer of PendingDeepLinkManager sees the same
     * instance around the injected ReportPushNotification.
     */
    @Provides @Singleton
    public PendingDeepLinkManager providePendingDeepLinkManager(ReportPushNotification reportPushNotification) {
        return new PendingDeepLinkManager(reportPushNotification);
    }

    /**
     * The singleton CacheManager that MelbeliaRepository receives; provideCacheMenuDataStore does
     * not use it.
     */
    @Provides @Singleton
    public CacheManager provideCacheManager(Context context) {
        return new CacheManager(context);
    }

    @Provides
    public CloudMenuDataStore provideCloudMenuDataStore(MelbeliaApi melbeliaApi) {
        return new CloudMenuDataStore(melbeliaApi);
    }

    /**
     * Binds the InvoiceRepository interface to the InvoiceRepositoryImpl passed in, returned
     * unchanged. The same pass-through pattern follows for PreferenceRepository, the three
     * data-store interfaces and OblatroRepository.
     */
    @Provides
    InvoiceRepository provideInvoiceRepository(InvoiceRepositoryImpl invoiceRepositoryImpl) {
        return invoiceRepositoryImpl;
    }

    /**
     * MainThread resolves to UIThread, built once per component.
     */
    @Provides
    @Singleton
    MainThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    @Provides
    PreferenceRepository providePreferenceRepository(PreferenceRepositoryImpl preferenceRepositoryImpl) {
        return preferenceRepositoryImpl;
    }

    /**
     * ConsumptionDataStore resolves to RetrofitConsumptionDataSource, but ConsumptionRepository
     * does not go through this binding.
     */
    @Provides
    ConsumptionDataStore provideRetrofitConsumptionDataStore(RetrofitConsumptionDataSource retrofitConsumptionDataSource) {
        return retrofitConsumptionDataSource;
    }

    @Provides
    InvoiceDataStore provideRetrofitInvoiceDataStore(RetrofitInvoiceDataSource retrofitInvoiceDataSource) {
        return retrofitInvoiceDataSource;
    }

    /**
     * MelbeliaDataStore resolves to RetrofitMelbeliaDataSource, the store that both
     * MelbeliaRepository and MenuRepository receive.
     */
    @Provides
    MelbeliaDataStore provideRetrofitMelbeliaDataStore(RetrofitMelbeliaDataSource retrofitMelbeliaDataSource) {
        return retrofitMelbeliaDataSource;
    }

    /**
     * The unqualified ThreadExecutor binding: a request without a qualifier gets this JobExecutor.
     */
    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    OblatroRepository provideOblatroRepository(OblatroRepositoryImpl oblatroRepositoryImpl) {
        return oblatroRepositoryImpl;
    }

    @Provides @Named("zipping")
    @Singleton
    ThreadExecutor provideZippingThreadExecutor(ZippingJobExecutor jobExecutor) {
        return jobExecutor;
    }

}
