package com.melbelia.presentation.modules.consumption.data.di;

import com.melbelia.presentation.modules.consumption.data.ConsumptionDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsumptionDataModule_ProvideViewFactory implements Factory<ConsumptionDataView> {
  private final ConsumptionDataModule module;

  public ConsumptionDataModule_ProvideViewFactory(ConsumptionDataModule module) {
    this.module = module;
  }

  @Override
  public ConsumptionDataView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumptionDataView> create(ConsumptionDataModule module) {
    return new ConsumptionDataModule_ProvideViewFactory(module);
  }

  public static ConsumptionDataView proxyProvideView(ConsumptionDataModule instance) {
    return instance.provideView();
  }
}
