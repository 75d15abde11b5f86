package com.melbelia.presentation.modules.limits.di;

import com.melbelia.presentation.modules.limits.LimitsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsModule_ProvideViewFactory implements Factory<LimitsView> {
  private final LimitsModule module;

  public LimitsModule_ProvideViewFactory(LimitsModule module) {
    this.module = module;
  }

  @Override
  public LimitsView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LimitsView> create(LimitsModule module) {
    return new LimitsModule_ProvideViewFactory(module);
  }

  public static LimitsView proxyProvideView(LimitsModule instance) {
    return instance.provideView();
  }
}
