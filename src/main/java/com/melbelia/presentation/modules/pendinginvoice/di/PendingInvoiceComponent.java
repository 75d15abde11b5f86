/*
 * Declares the pending-invoice graph, which takes shared objects from ApplicationComponent and its
 * bindings from PendingInvoiceModule and InteractorsModule.
 */
package com.melbelia.presentation.modules.pendinginvoice.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceFragment;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoicePresenter;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = { PendingInvoiceModule.class, InteractorsModule.class }
)
public interface PendingInvoiceComponent {
  void inject(PendingInvoiceFragment fragment);
  // In the shown implementation, every call builds a new presenter.
  PendingInvoicePresenter getPendingInvoicePresenter();
}
