/*
 * Declares the limits component: it depends on ApplicationComponent for app-wide objects and takes
 * bindings from LimitsModule and InteractorsModule. It injects LimitsFragment and also returns a
 * LimitsPresenter directly.
 */
package com.melbelia.presentation.modules.limits.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.limits.LimitsFragment;
import com.melbelia.presentation.modules.limits.LimitsPresenter;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {LimitsModule.class, InteractorsModule.class}
)
public interface LimitsComponent {

    void inject(LimitsFragment limitsFragment);

    // Returns a LimitsPresenter built from the same bindings as the injected one.
    LimitsPresenter getInvoiceListPresenter();
}
