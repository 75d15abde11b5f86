/*
 * Supplies FileDataStore by calling ApplicationModule.provideFileDataStore with the Context from
 * contextProvider. Nothing is cached, so each get() returns a new FileDataStore, and a null from
 * the module throws NullPointerException with the given message. create() builds the factory from
 * a module and a Context provider.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.data.datasource.melbelia.old.file.FileDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileDataStoreFactory
    implements Factory<FileDataStore> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFileDataStoreFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDataStore get() {    
    return Preconditions.checkNotNull(
        module.provideFileDataStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileDataStore> create(
      ApplicationModule module, Provider<Context> contextProvider) {    
    return new ApplicationModule_ProvideFileDataStoreFactory(module, contextProvider);
  }
}
