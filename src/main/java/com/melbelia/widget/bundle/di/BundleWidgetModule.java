/*
 * Supplies the bundle widget's view and presenter to the Dagger graph. The view is fixed when the
 * module is built, and the presenter is assembled from that view plus five interactors resolved
 * elsewhere in the graph.
 */
package com.melbelia.widget.bundle.di;

import com.melbelia.domain.interactor.consumption.GetConsumptionBundles;
import com.melbelia.domain.interactor.widget.GetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.widget.bundle.BundleWidgetPresenter;
import com.melbelia.widget.bundle.BundleWidgetPresenterImpl;
import com.melbelia.widget.bundle.BundleWidgetView;

import dagger.Provides;

@dagger.Module
public class BundleWidgetModule {

    /**
     * Set once in the constructor and returned unchanged by provideView, so every presenter built
     * through this module gets the same view.
     */
    private BundleWidgetView view;

    public BundleWidgetModule(BundleWidgetView view) {
        this.view = view;
    }

    @Provides
    public BundleWidgetView provideView() {
        return view;
    }

    /**
     * Builds a new BundleWidgetPresenterImpl on every call. The constructor arguments follow this
     * method's parameter order, and the view argument is whatever the graph binds for
     * BundleWidgetView, here provideView.
     */
    @Provides
    public BundleWidgetPresenter providePresenter(BundleWidgetView view, GetConsumptionBundles useCase,
                                                  GetConsumptionByCycleBoWidget getConsumptionByCycleBoWidget,
                                                  SetConsumptionByCycleBoWidget setConsumptionByCycleBoWidget,
                                                  GetWidgetSubscription getWidgetSubscription,
                                                  SetWidgetSubscription setWidgetSubscription) {
        return new BundleWidgetPresenterImpl(view, useCase,getConsumptionByCycleBoWidget, setConsumptionByCycleBoWidget,
                getWidgetSubscription, setWidgetSubscription);
    }
}
