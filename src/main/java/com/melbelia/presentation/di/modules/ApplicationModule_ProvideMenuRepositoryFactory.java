/*
 * Supplies MenuRepository by gathering a MelbeliaDataStore, a PreferencesDataSource and a
 * CacheMenuDataSource from their providers and handing them to
 * ApplicationModule.provideMenuRepository. get() serves normal injection and create() builds the
 * factory. proxyProvideMenuRepository calls the module with objects the caller already holds.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.datasource.melbelia.menu.cache.CacheMenuDataSource;
import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.repository.melbelia.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMenuRepositoryFactory
    implements Factory<MenuRepository> {
  private final ApplicationModule module;

  /**
   * Yields the MelbeliaDataStore interface type, which the module binds to
   * RetrofitMelbeliaDataSource.
   */
  private final Provider<MelbeliaDataStore> netDataStoreProvider;

  /**
   * Supplies the value the module names credentialsDataStore.
   */
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<CacheMenuDataSource> cacheMenuDataSourceProvider;

  /**
   * Stores the providers without calling them; dependencies are only requested when get() runs.
   */
  public ApplicationModule_ProvideMenuRepositoryFactory(
      ApplicationModule module,
      Provider<MelbeliaDataStore> netDataStoreProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<CacheMenuDataSource> cacheMenuDataSourceProvider) {
    this.module = module;
    this.netDataStoreProvider = netDataStoreProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.cacheMenuDataSourceProvider = cacheMenuDataSourceProvider;
  }

  @Override
  public MenuRepository get() {    
    // netDataStoreProvider supplies the MelbeliaDataStore that becomes the module's melbeliaDataStore
    // argument. The order must match provideMenuRepository. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMenuRepository(
            netDataStoreProvider.get(), preferencesDataSourceProvider.get(), cacheMenuDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuRepository> create(
      ApplicationModule module,
      Provider<MelbeliaDataStore> netDataStoreProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<CacheMenuDataSource> cacheMenuDataSourceProvider) {    
    return new ApplicationModule_ProvideMenuRepositoryFactory(
        module, netDataStoreProvider, preferencesDataSourceProvider, cacheMenuDataSourceProvider);
  }

  /**
   * Bypasses the providers and the null check; the arguments reach the module in the same order
   * that get() uses.
   */
  public static MenuRepository proxyProvideMenuRepository(
      ApplicationModule instance,
      MelbeliaDataStore melbeliaDataStore,
      PreferencesDataSource credentialsDataStore,
      CacheMenuDataSource cacheMenuDataStore) {
    return instance.provideMenuRepository(
        melbeliaDataStore, credentialsDataStore, cacheMenuDataStore);
  }
}
