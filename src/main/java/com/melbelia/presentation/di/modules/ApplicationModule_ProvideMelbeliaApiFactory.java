/*
 * Supplies a MelbeliaApi to the dependency graph. Each get call asks the provider for a Retrofit,
 * passes it to the module's provideMelbeliaApi, and refuses a null result.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Turns a Retrofit instance into a MelbeliaApi through the module. This class offers no direct proxy
 * method.
 */
public final class ApplicationModule_ProvideMelbeliaApiFactory implements Factory<MelbeliaApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideMelbeliaApiFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MelbeliaApi get() {
    // The Retrofit provider is asked again on every call, so whether one instance is shared
    // depends on that provider's scope. A null from the module makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMelbeliaApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MelbeliaApi> create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideMelbeliaApiFactory(module, retrofitProvider);
  }
}
