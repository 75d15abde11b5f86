/*
 * Supplies the change-subscription screen's own bindings. These are the view handed in when the
 * module is built, and a presenter assembled from that view, a navigator and four subscription and
 * widget interactors. The view is the module's only state, so one module instance serves one view;
 * Dagger fills the presenter's other arguments from the rest of the graph.
 */
package com.melbelia.widget.changesubscription.di;

import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.widget.changesubscription.ChangeSubscriptionPresenter;
import com.melbelia.widget.changesubscription.ChangeSubscriptionPresenterImpl;
import com.melbelia.widget.changesubscription.ChangeSubscriptionView;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeSubscriptionModule {

    private ChangeSubscriptionView view;

    public ChangeSubscriptionModule(ChangeSubscriptionView view) {
        this.view = view;
    }

    @Provides
    public ChangeSubscriptionView provideView() {
        return view;
    }

    /**
     * Builds a new presenter on every call; nothing here caches it, so whether one instance is
     * shared depends on how the caller uses this binding.
     */
    @Provides
    public ChangeSubscriptionPresenter providePresenter(ChangeSubscriptionView changeSubscriptionView,
                                                 Navigator navigator, GetSubscriptions subscriptionsUseCase,
                                                 GetWidgetSubscription getWidgetSubscription,
                                                 SetWidgetSubscription setWidgetSubscription,
                                                 SetWidgetConfigurationStatus setWidgetConfigurationStatus) {
        return new ChangeSubscriptionPresenterImpl(changeSubscriptionView, navigator, subscriptionsUseCase,
                getWidgetSubscription, setWidgetSubscription, setWidgetConfigurationStatus);
    }
}
