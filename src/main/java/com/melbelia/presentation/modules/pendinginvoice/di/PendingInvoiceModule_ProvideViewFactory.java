package com.melbelia.presentation.modules.pendinginvoice.di;

import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingInvoiceModule_ProvideViewFactory implements Factory<PendingInvoiceView> {
  private final PendingInvoiceModule module;

  public PendingInvoiceModule_ProvideViewFactory(PendingInvoiceModule module) {
    this.module = module;
  }

  @Override
  public PendingInvoiceView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PendingInvoiceView> create(PendingInvoiceModule module) {
    return new PendingInvoiceModule_ProvideViewFactory(module);
  }

  public static PendingInvoiceView proxyProvideView(PendingInvoiceModule instance) {
    return instance.provideView();
  }
}
