package com.melbelia.presentation.modules.voicemail.di;

import com.melbelia.presentation.modules.voicemail.VoiceMailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceMailModule_ProvideViewFactory implements Factory<VoiceMailView> {
  private final VoiceMailModule module;

  public VoiceMailModule_ProvideViewFactory(VoiceMailModule module) {
    this.module = module;
  }

  @Override
  public VoiceMailView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoiceMailView> create(VoiceMailModule module) {
    return new VoiceMailModule_ProvideViewFactory(module);
  }

  public static VoiceMailView proxyProvideView(VoiceMailModule instance) {
    return instance.provideView();
  }
}
