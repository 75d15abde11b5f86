/*
 * Supplies an OblatroDataStore that the module builds with no inputs. Each get calls
 * provideZippingDataStore and throws if it returns null.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.datasource.oblatro.OblatroDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideZippingDataStoreFactory implements Factory<OblatroDataStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZippingDataStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OblatroDataStore get() {
    // With no provider to consult, the module method alone decides whether each call yields a new
    // store.
    return Preconditions.checkNotNull(module.provideZippingDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OblatroDataStore> create(ApplicationModule module) {
    return new ApplicationModule_ProvideZippingDataStoreFactory(module);
  }
}
