package com.melbelia.presentation.modules.forgotpassword.di;

import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordModule_ProvideViewFactory implements Factory<ForgotPasswordView> {
  private final ForgotPasswordModule module;

  public ForgotPasswordModule_ProvideViewFactory(ForgotPasswordModule module) {
    this.module = module;
  }

  @Override
  public ForgotPasswordView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPasswordView> create(ForgotPasswordModule module) {
    return new ForgotPasswordModule_ProvideViewFactory(module);
  }

  public static ForgotPasswordView proxyProvideView(ForgotPasswordModule instance) {
    return instance.provideView();
  }
}
