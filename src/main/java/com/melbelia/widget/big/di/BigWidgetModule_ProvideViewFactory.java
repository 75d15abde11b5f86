package com.melbelia.widget.big.di;

import com.melbelia.widget.big.BigWidgetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BigWidgetModule_ProvideViewFactory implements Factory<BigWidgetView> {
  private final BigWidgetModule module;

  public BigWidgetModule_ProvideViewFactory(BigWidgetModule module) {
    this.module = module;
  }

  @Override
  public BigWidgetView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BigWidgetView> create(BigWidgetModule module) {
    return new BigWidgetModule_ProvideViewFactory(module);
  }

  public static BigWidgetView proxyProvideView(BigWidgetModule instance) {
    return instance.provideView();
  }
}
