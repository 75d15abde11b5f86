/*
 * Maps RetrofitConsumptionDataSource onto the ConsumptionDataStore type. get fetches the source
 * from its provider, passes it to the module's provideRetrofitConsumptionDataStore, and throws on
 * a null result. The static proxy performs the same module call with a source the caller supplies.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.datasource.melbelia.old.ConsumptionDataStore;
import com.melbelia.data.datasource.melbelia.old.consumptions.RetrofitConsumptionDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRetrofitConsumptionDataStoreFactory implements Factory<ConsumptionDataStore> {
  private final ApplicationModule module;

  /**
   * Named as a data store but typed as the Retrofit consumption data source, which the module
   * turns into the ConsumptionDataStore type.
   */
  private final Provider<RetrofitConsumptionDataSource> consumptionDataStoreProvider;

  public ApplicationModule_ProvideRetrofitConsumptionDataStoreFactory(ApplicationModule module,
      Provider<RetrofitConsumptionDataSource> consumptionDataStoreProvider) {
    this.module = module;
    this.consumptionDataStoreProvider = consumptionDataStoreProvider;
  }

  @Override
  public ConsumptionDataStore get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRetrofitConsumptionDataStore(consumptionDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumptionDataStore> create(ApplicationModule module,
      Provider<RetrofitConsumptionDataSource> consumptionDataStoreProvider) {
    return new ApplicationModule_ProvideRetrofitConsumptionDataStoreFactory(module, consumptionDataStoreProvider);
  }

  /**
   * No null check is applied on this path.
   */
  public static ConsumptionDataStore proxyProvideRetrofitConsumptionDataStore(
      ApplicationModule instance, RetrofitConsumptionDataSource consumptionDataStore) {
    return instance.provideRetrofitConsumptionDataStore(consumptionDataStore);
  }
}
