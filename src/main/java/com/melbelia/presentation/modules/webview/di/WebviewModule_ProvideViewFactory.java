package com.melbelia.presentation.modules.webview.di;

import com.melbelia.presentation.modules.webview.WebAppView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebviewModule_ProvideViewFactory implements Factory<WebAppView> {
  private final WebviewModule module;

  public WebviewModule_ProvideViewFactory(WebviewModule module) {
    this.module = module;
  }

  @Override
  public WebAppView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebAppView> create(WebviewModule module) {
    return new WebviewModule_ProvideViewFactory(module);
  }

  public static WebAppView proxyProvideView(WebviewModule instance) {
    return instance.provideView();
  }
}
