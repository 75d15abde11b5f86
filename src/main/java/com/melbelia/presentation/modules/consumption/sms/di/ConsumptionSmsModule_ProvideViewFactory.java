package com.melbelia.presentation.modules.consumption.sms.di;

import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsumptionSmsModule_ProvideViewFactory implements Factory<ConsumptionSmsView> {
  private final ConsumptionSmsModule module;

  public ConsumptionSmsModule_ProvideViewFactory(ConsumptionSmsModule module) {
    this.module = module;
  }

  @Override
  public ConsumptionSmsView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumptionSmsView> create(ConsumptionSmsModule module) {
    return new ConsumptionSmsModule_ProvideViewFactory(module);
  }

  public static ConsumptionSmsView proxyProvideView(ConsumptionSmsModule instance) {
    return instance.provideView();
  }
}
