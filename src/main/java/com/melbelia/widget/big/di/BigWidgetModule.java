/*
 * Supplies the module bindings for the big widget component: the view instance handed in at
 * construction, and a presenter assembled from that view and eight interactors. In this component
 * the view enters the graph only through this module's constructor and provideView, so the module
 * must be created with the view before the component is built.
 */
package com.melbelia.widget.big.di;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.GetWidgetData;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetData;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.widget.big.BigWidgetPresenter;
import com.melbelia.widget.big.BigWidgetPresenterImpl;
import com.melbelia.widget.big.BigWidgetView;

import dagger.Provides;

@dagger.Module
public class BigWidgetModule {

    /**
     * Kept for the module's lifetime and returned as is by every provideView call, so all
     * consumers share this one view.
     */
    private BigWidgetView view;

    public BigWidgetModule(BigWidgetView view) {
        this.view = view;
    }

    @Provides
    public BigWidgetView provideView() {
        return view;
    }

    /**
     * Builds a new BigWidgetPresenterImpl on every call. Dagger resolves each parameter from the
     * graph: the view comes from provideView and the interactors come from their own factories.
     */
    @Provides
    public BigWidgetPresenter providePresenter(BigWidgetView view,
                                          GetWidgetSubscription getWidgetSubscription,
                                          SetWidgetSubscription setWidgetSubscription,
                                          GetConsumptionByCycle getConsumptionByCycle,
                                          GetWidgetData getWidgetData,
                                          SetWidgetData setWidgetData,
                                          GetWidgetConfigurationStatus getWidgetConfigurationStatus,
                                          SetWidgetConfigurationStatus setWidgetConfigurationStatus,
                                          GetIfAppOpenAfterUpdate getIfAppOpenAfterUpdate) {
        return new BigWidgetPresenterImpl(view,
                getWidgetSubscription,
                setWidgetSubscription,
                getConsumptionByCycle,
                getWidgetData,
                setWidgetData,
                getWidgetConfigurationStatus,
                setWidgetConfigurationStatus,
                getIfAppOpenAfterUpdate);
    }

}
