/*
 * Supplies the widget view given at construction and builds the presenter from that view and seven
 * interactors. Because the view lives in the module instance, serving a different view takes a new
 * module and a new component built with it.
 */
package com.melbelia.widget.small.di;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.GetWidgetData;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetData;
import com.melbelia.widget.small.SmallWidgetPresenter;
import com.melbelia.widget.small.SmallWidgetPresenterImpl;
import com.melbelia.widget.small.SmallWidgetView;

import dagger.Module;
import dagger.Provides;

@Module
public class SmallWidgetModule {
    /**
     * Set only by the constructor; nothing in this class checks it for null.
     */
    private SmallWidgetView view;

    public SmallWidgetModule(SmallWidgetView view) {
        this.view = view;
    }

    @Provides
    public SmallWidgetView provideView() {
        return this.view;
    }

    /**
     * Each call constructs a new SmallWidgetPresenterImpl and never returns a cached instance. The
     * parameter order here is the order in which the factory supplies values.
     */
    @Provides
    public SmallWidgetPresenter providePresenter(
        SmallWidgetView smallWidgetView,
        GetWidgetSubscription getWidgetSubscription,
        GetConsumptionByCycle getConsumptionByCycle,
        GetWidgetData getWidgetData,
        SetWidgetData setWidgetData,
        GetWidgetConfigurationStatus getWidgetConfigurationStatus,
        SetWidgetConfigurationStatus setWidgetConfigurationStatus,
        GetIfAppOpenAfterUpdate getIfAppOpenAfterUpdate
    ) {
        return new SmallWidgetPresenterImpl(
            smallWidgetView,
            getWidgetSubscription,
            getConsumptionByCycle,
            getWidgetData,
            setWidgetData,
            getWidgetConfigurationStatus,
            setWidgetConfigurationStatus,
            getIfAppOpenAfterUpdate
        );
    }
}
