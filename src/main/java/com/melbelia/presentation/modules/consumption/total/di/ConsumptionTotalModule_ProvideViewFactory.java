package com.melbelia.presentation.modules.consumption.total.di;

import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsumptionTotalModule_ProvideViewFactory implements Factory<ConsumptionTotalView> {
  private final ConsumptionTotalModule module;

  public ConsumptionTotalModule_ProvideViewFactory(ConsumptionTotalModule module) {
    this.module = module;
  }

  @Override
  public ConsumptionTotalView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumptionTotalView> create(ConsumptionTotalModule module) {
    return new ConsumptionTotalModule_ProvideViewFactory(module);
  }

  public static ConsumptionTotalView proxyProvideView(ConsumptionTotalModule instance) {
    return instance.provideView();
  }
}
