package com.melbelia.presentation.modules.splash.di;

import com.melbelia.presentation.modules.splash.SplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory implements Factory<SplashView> {
  private final SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashView> create(SplashModule module) {
    return new SplashModule_ProvideViewFactory(module);
  }

  public static SplashView proxyProvideView(SplashModule instance) {
    return instance.provideView();
  }
}
