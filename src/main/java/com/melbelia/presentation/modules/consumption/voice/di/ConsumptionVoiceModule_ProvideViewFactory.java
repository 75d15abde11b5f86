package com.melbelia.presentation.modules.consumption.voice.di;

import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsumptionVoiceModule_ProvideViewFactory implements Factory<ConsumptionVoiceView> {
  private final ConsumptionVoiceModule module;

  public ConsumptionVoiceModule_ProvideViewFactory(ConsumptionVoiceModule module) {
    this.module = module;
  }

  @Override
  public ConsumptionVoiceView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumptionVoiceView> create(ConsumptionVoiceModule module) {
    return new ConsumptionVoiceModule_ProvideViewFactory(module);
  }

  public static ConsumptionVoiceView proxyProvideView(ConsumptionVoiceModule instance) {
    return instance.provideView();
  }
}
