package com.melbelia.widget.changesubscription.di;

import com.melbelia.widget.changesubscription.ChangeSubscriptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeSubscriptionModule_ProvideViewFactory implements Factory<ChangeSubscriptionView> {
  private final ChangeSubscriptionModule module;

  public ChangeSubscriptionModule_ProvideViewFactory(ChangeSubscriptionModule module) {
    this.module = module;
  }

  @Override
  public ChangeSubscriptionView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeSubscriptionView> create(ChangeSubscriptionModule module) {
    return new ChangeSubscriptionModule_ProvideViewFactory(module);
  }

  public static ChangeSubscriptionView proxyProvideView(ChangeSubscriptionModule instance) {
    return instance.provideView();
  }
}
