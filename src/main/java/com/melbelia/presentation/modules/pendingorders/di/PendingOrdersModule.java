/*
 * Supplies the pending orders view and presenter. The view is the object passed to the
 * constructor, and providePresenter builds a new PendingOrdersPresenterImpl around that view, a
 * Navigator and the GetPendingOrders interactor each time it is called.
 */
package com.melbelia.presentation.modules.pendingorders.di;

import com.melbelia.domain.interactor.pendingorders.GetPendingOrders;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersPresenter;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersPresenterImpl;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersView;

import dagger.Provides;

@dagger.Module
public class PendingOrdersModule {

    private PendingOrdersView view;


    public PendingOrdersModule(PendingOrdersView view) {
        this.view = view;
    }

    @Provides
    public PendingOrdersView provideView() {
        return this.view;
    }

    @Provides
    public PendingOrdersPresenter providePresenter(PendingOrdersView view, Navigator navigator, GetPendingOrders getPendingOrders) {
        return new PendingOrdersPresenterImpl(view, navigator, getPendingOrders);
    }
}
