package com.melbelia.presentation.modules.mgm.di;

import com.melbelia.presentation.modules.mgm.MgmHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MgmHistoryModule_ProvideViewFactory implements Factory<MgmHistoryView> {
  private final MgmHistoryModule module;

  public MgmHistoryModule_ProvideViewFactory(MgmHistoryModule module) {
    this.module = module;
  }

  @Override
  public MgmHistoryView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MgmHistoryView> create(MgmHistoryModule module) {
    return new MgmHistoryModule_ProvideViewFactory(module);
  }

  public static MgmHistoryView proxyProvideView(MgmHistoryModule instance) {
    return instance.provideView();
  }
}
