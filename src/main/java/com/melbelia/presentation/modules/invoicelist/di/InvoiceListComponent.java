/*
 * Declares the activity-scoped injector for the invoice list screen; it takes shared objects from
 * ApplicationComponent and can fill a fragment or hand out its presenter.
 */
package com.melbelia.presentation.modules.invoicelist.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.invoicelist.InvoiceListFragment;
import com.melbelia.presentation.modules.invoicelist.InvoiceListPresenter;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = {
    ApplicationComponent.class
  },
  modules = {
    InvoiceListModule.class,
    InteractorsModule.class
  }
)
public interface InvoiceListComponent {

  public abstract void inject(InvoiceListFragment fragment);

  // In DaggerInvoiceListComponent, each call builds a new presenter, separate from the one
  // injected into the fragment.
  public abstract InvoiceListPresenter getInvoiceListPresenter();

}
