/*
 * Declares the entry points of the installments graph: inject fills an InstallmentsFragment and
 * getInvoiceListPresenter returns a presenter, both built from InstallmentsModule plus the
 * context, executors and repository exported by ApplicationComponent.
 */
package com.melbelia.presentation.modules.installments.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.installments.InstallmentsFragment;
import com.melbelia.presentation.modules.installments.InstallmentsPresenter;

import dagger.Component;

/**
 * A scope {@link ActivityScope} component of the {@link InstallmentsFragment}
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {InstallmentsModule.class, InteractorsModule.class})
public interface InstallmentsComponent {
    void inject(InstallmentsFragment installmentsFragment);

    InstallmentsPresenter getInvoiceListPresenter();

}
