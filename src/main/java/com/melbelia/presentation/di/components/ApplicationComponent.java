/*
 * Declares the application-wide Singleton component over ApplicationModule and InteractorsModule.
 * Besides injecting MelbeliaApp, it exposes executors, repositories, the network API, preferences
 * and the deep-link manager as provision methods. DaggerApplicationComponent implements it.
 * InteractorsComponent names this interface as a dependency, so it can reach only the bindings
 * listed here.
 */
package com.melbelia.presentation.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.melbelia.MelbeliaApp;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MenuRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.repository.InvoiceRepository;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;
import com.melbelia.presentation.di.modules.ApplicationModule;
import com.melbelia.presentation.di.modules.InteractorsModule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, InteractorsModule.class})
public interface ApplicationComponent {
    Context getContext();
    void inject(MelbeliaApp melbeliaApp);
    ThreadExecutor provideThreadExecutor();
    // Without this qualifier the method would return the same binding as provideThreadExecutor
    // instead of the zipping executor.
    @Named("zipping")
    ThreadExecutor provideZippingThreadExecutor();
    MainThread getPostExecutionThread();
    MelbeliaRepository provideMelbeliaRepository();
    InvoiceRepository getInvoiceRepository();
    // Listed so that dependent components such as InteractorsComponent can obtain a
    // PreferenceRepository from this one.
    PreferenceRepository getPreferenceRepository();
    MenuRepository provideMenuRepository();
    ConsumptionRepository provideConsumptionRepository();
    SubscriptionRepository provideSubscriptionRepository();
    PendingDeepLinkManager getPendingDeepLinkManager();
    MelbeliaApi getMelbeliaApi();
    PreferencesDataSource getCredentialsDataStore();
    SharedPreferences getSharedPreferences();
}
