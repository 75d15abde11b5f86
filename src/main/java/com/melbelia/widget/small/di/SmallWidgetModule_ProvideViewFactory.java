package com.melbelia.widget.small.di;

import com.melbelia.widget.small.SmallWidgetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmallWidgetModule_ProvideViewFactory implements Factory<SmallWidgetView> {
  private final SmallWidgetModule module;

  public SmallWidgetModule_ProvideViewFactory(SmallWidgetModule module) {
    this.module = module;
  }

  @Override
  public SmallWidgetView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmallWidgetView> create(SmallWidgetModule module) {
    return new SmallWidgetModule_ProvideViewFactory(module);
  }

  public static SmallWidgetView proxyProvideView(SmallWidgetModule instance) {
    return instance.provideView();
  }
}
