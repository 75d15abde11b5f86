/*
 * Supplies Navigator by calling ApplicationModule.provideNetowrkNavigator with the Context from
 * contextProvider; a null return becomes a NullPointerException carrying the shown message. get()
 * keeps no instance of its own, so the single Navigator of the @Singleton binding depends on the
 * caller caching this factory's result.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.presentation.common.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetowrkNavigatorFactory
    implements Factory<Navigator> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetowrkNavigatorFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {    
    return Preconditions.checkNotNull(
        module.provideNetowrkNavigator(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(
      ApplicationModule module, Provider<Context> contextProvider) {    
    return new ApplicationModule_ProvideNetowrkNavigatorFactory(module, contextProvider);
  }
}
