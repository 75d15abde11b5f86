package com.melbelia.presentation.modules.pendingorders.di;

import com.melbelia.presentation.modules.pendingorders.PendingOrdersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingOrdersModule_ProvideViewFactory implements Factory<PendingOrdersView> {
  private final PendingOrdersModule module;

  public PendingOrdersModule_ProvideViewFactory(PendingOrdersModule module) {
    this.module = module;
  }

  @Override
  public PendingOrdersView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PendingOrdersView> create(PendingOrdersModule module) {
    return new PendingOrdersModule_ProvideViewFactory(module);
  }

  public static PendingOrdersView proxyProvideView(PendingOrdersModule instance) {
    return instance.provideView();
  }
}
