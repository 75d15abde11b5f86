package com.melbelia.widget.bundle.di;

import com.melbelia.widget.bundle.BundleWidgetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleWidgetModule_ProvideViewFactory implements Factory<BundleWidgetView> {
  private final BundleWidgetModule module;

  public BundleWidgetModule_ProvideViewFactory(BundleWidgetModule module) {
    this.module = module;
  }

  @Override
  public BundleWidgetView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleWidgetView> create(BundleWidgetModule module) {
    return new BundleWidgetModule_ProvideViewFactory(module);
  }

  public static BundleWidgetView proxyProvideView(BundleWidgetModule instance) {
    return instance.provideView();
  }
}
