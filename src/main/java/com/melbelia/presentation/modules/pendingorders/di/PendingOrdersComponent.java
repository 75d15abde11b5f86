/*
 * Declares the pending orders injection graph. It depends on an ApplicationComponent for shared
 * objects and lists PendingOrdersModule and InteractorsModule as its modules. It can fill a
 * PendingOrdersFragment's fields and can hand out the presenter directly.
 */
package com.melbelia.presentation.modules.pendingorders.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersFragment;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersPresenter;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                PendingOrdersModule.class,
                InteractorsModule.class
        }
)
public interface PendingOrdersComponent {
    void inject(PendingOrdersFragment pendingOrdersFragment);

    PendingOrdersPresenter getInvoiceListPresenter();

}
