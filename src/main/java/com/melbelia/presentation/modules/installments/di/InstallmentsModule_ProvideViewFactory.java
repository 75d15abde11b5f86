package com.melbelia.presentation.modules.installments.di;

import com.melbelia.presentation.modules.installments.InstallmentsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallmentsModule_ProvideViewFactory implements Factory<InstallmentsView> {
  private final InstallmentsModule module;

  public InstallmentsModule_ProvideViewFactory(InstallmentsModule module) {
    this.module = module;
  }

  @Override
  public InstallmentsView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstallmentsView> create(InstallmentsModule module) {
    return new InstallmentsModule_ProvideViewFactory(module);
  }

  public static InstallmentsView proxyProvideView(InstallmentsModule instance) {
    return instance.provideView();
  }
}
