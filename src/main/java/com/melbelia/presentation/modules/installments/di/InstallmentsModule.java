/*
 * Holds the view passed in at construction and supplies it, together with a Navigator and
 * GetInstallments from the graph, to build the presenter.
 */
package com.melbelia.presentation.modules.installments.di;

import com.melbelia.domain.interactor.installments.GetInstallments;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.installments.InstallmentsPresenter;
import com.melbelia.presentation.modules.installments.InstallmentsPresenterImpl;
import com.melbelia.presentation.modules.installments.InstallmentsView;

import dagger.Provides;

/**
 * A module to wrap the InstallmentsView state
 */
@dagger.Module
public class InstallmentsModule {

    private InstallmentsView view;

    public InstallmentsModule(InstallmentsView view) {
        this.view = view;
    }

    @Provides
    public InstallmentsView provideView() {
        // Returns the same view instance on every call, so every presenter built from this module
        // shares it.
        return view;
    }

    @Provides
    public InstallmentsPresenter providePresenter(
            InstallmentsView view,
            Navigator navigator,
            GetInstallments getInstallments) {
        // A new presenter is created on each call; nothing in this module keeps it.
        return new InstallmentsPresenterImpl(view, navigator, getInstallments);
    }

}
