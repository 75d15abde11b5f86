/*
 * Factory that builds a new Navigator on every get call, reading the Context from the supplied
 * provider at that moment rather than when the factory is created.
 */
package com.melbelia.presentation.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public Navigator_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {  
    return new Navigator(contextProvider.get());
  }

  public static Factory<Navigator> create(Provider<Context> contextProvider) {  
    return new Navigator_Factory(contextProvider);
  }
}
