package com.melbelia.presentation.modules.invoicelist.di;

import com.melbelia.presentation.modules.invoicelist.InvoiceListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceListModule_ProvideViewFactory implements Factory<InvoiceListView> {
  private final InvoiceListModule module;

  public InvoiceListModule_ProvideViewFactory(InvoiceListModule module) {
    this.module = module;
  }

  @Override
  public InvoiceListView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceListView> create(InvoiceListModule module) {
    return new InvoiceListModule_ProvideViewFactory(module);
  }

  public static InvoiceListView proxyProvideView(InvoiceListModule instance) {
    return instance.provideView();
  }
}
