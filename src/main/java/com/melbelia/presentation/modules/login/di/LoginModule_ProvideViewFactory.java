package com.melbelia.presentation.modules.login.di;

import com.melbelia.presentation.modules.login.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginView> create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }

  public static LoginView proxyProvideView(LoginModule instance) {
    return instance.provideView();
  }
}
