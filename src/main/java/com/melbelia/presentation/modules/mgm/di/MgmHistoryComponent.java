/*
 * Declares the Dagger graph for the Mgm history screen, depending on ApplicationComponent and
 * including MgmHistoryModule and InteractorsModule; inject fills a fragment's presenter and
 * getInvoiceListPresenter hands out a presenter directly.
 */
package com.melbelia.presentation.modules.mgm.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.mgm.MgmHistoryFragment;
import com.melbelia.presentation.modules.mgm.MgmHistoryPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
    modules = {MgmHistoryModule.class, InteractorsModule.class})
public interface MgmHistoryComponent {

  void inject(MgmHistoryFragment mgmHistoryFragment);

  MgmHistoryPresenter getInvoiceListPresenter();
}
