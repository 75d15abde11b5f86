/*
 * Loads the user's lines for the widget configuration screen and saves the user's pick.
 * loadSubscriptions records the widget id, reads the line currently stored for that widget, then
 * requests all lines with a callback. The callback keeps only ACTIVE lines, flags the stored one
 * as default and hands the list to the view. setSelectedSubscription stores a line for a widget
 * and marks the widget configured; onRetry repeats the last load without the cache.
 */
package com.melbelia.widget.changesubscription;

import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.bean.subscription.SubscriptionState;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class is a presenter that will handle the widget configuration activity logic.
 */
public class ChangeSubscriptionPresenterImpl extends BasePresenter implements ChangeSubscriptionPresenter {
    private GetSubscriptions subscriptionsInteractor;
    private GetWidgetSubscription getWidgetSubscriptionInteractor;
    private SetWidgetSubscription setWidgetSubscriptionInteractor;
    private SetWidgetConfigurationStatus setWidgetConfigurationStatusInteractor;
    /**
     * Line stored for the widget when the last load began; markSelectedSubscription compares
     * against it.
     */
    private SubscriptionBo selectedSubscription;
    private ChangeSubscriptionView view;
    /**
     * Kept so that onRetry reloads the same widget.
     */
    private int widgetId;

    @Inject
    public ChangeSubscriptionPresenterImpl(ChangeSubscriptionView view,
                    Navigator navigator,
                    GetSubscriptions subscriptionsInteractor,
                    GetWidgetSubscription getWidgetSubscriptionInteractor,
                    SetWidgetSubscription setWidgetSubscriptionInteractor,
                    SetWidgetConfigurationStatus setWidgetConfigurationStatusInteractor) {
        super(view, navigator);
        this.view = view;
        this.subscriptionsInteractor = subscriptionsInteractor;
        this.getWidgetSubscriptionInteractor = getWidgetSubscriptionInteractor;
        this.setWidgetSubscriptionInteractor = setWidgetSubscriptionInteractor;
        this.setWidgetConfigurationStatusInteractor = setWidgetConfigurationStatusInteractor;
    }

    @Override public void loadSubscriptions(int widgetId, boolean useCache) {
        this.widgetId = widgetId;
        view.showLoading(null, true);
        // Read before the request starts, so the value is already set even if the callback runs at
        // once.
        selectedSubscription = getWidgetSubscriptionInteractor.getWidgetSubscription(widgetId);

        // The activity's first load passes useCache true; onRetry passes false.
        subscriptionsInteractor.getSubscriptions(useCache, listener);
    }

    @Override public void setSelectedSubscription(int widgetId, SubscriptionBo subscription) {
        setWidgetSubscriptionInteractor.setWidgetSubscription(widgetId, subscription);
        setWidgetConfigurationStatusInteractor.setWidgetConfigurationStatus(true, widgetId);
    }

    /**
     * One callback object is created with the presenter and shared by every load; it reads the
     * presenter's fields when it runs.
     */
    private final InteractorCallback<List<SubscriptionBo>> listener = new InteractorCallback<List<SubscriptionBo>>() {
        @Override
        public void onSuccess(List<SubscriptionBo> subscriptions) {
            // Example: lines A (ACTIVE), B (not ACTIVE) and C (ACTIVE), with C stored for the
            // widget, give the list [A, C] with only C flagged default.
            List<SubscriptionBo> activeSubs = new ArrayList<SubscriptionBo>();
            for (SubscriptionBo sub : subscriptions) {
                if (sub.getSubStatesTypeWS() == SubscriptionState.ACTIVE) {
                    activeSubs.add(sub);
                }
            }
            ChangeSubscriptionPresenterImpl.this.markSelectedSubscription(activeSubs);
            // Loading is hidden before the list is delivered, because onSubscriptionLoaded may
            // select a line and finish the activity.
            ChangeSubscriptionPresenterImpl.this.view.hideLoading();
            ChangeSubscriptionPresenterImpl.this.view.onSubscriptionLoaded(activeSubs);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            ChangeSubscriptionPresenterImpl.this.view.hideLoading();
            // A NotLoginException gets the view's own not-logged-in handling; any other error goes
            // to BasePresenter.manageError.
            if (errorBundle.getException() instanceof NotLoginException) {
                ChangeSubscriptionPresenterImpl.this.view.showNotLoginError();
            } else {
                ChangeSubscriptionPresenterImpl.this.manageError(errorBundle, true);
            }
        }
    };

    /**
     * Sets the flag on every item, clearing it on the others, so only items equal to
     * selectedSubscription show as selected. A null selectedSubscription flags none, since
     * equals(null) is false.
     */
    private void markSelectedSubscription(List<SubscriptionBo> subscriptions) {
        for (SubscriptionBo subscription : subscriptions) {
            if (subscription.equals(selectedSubscription)) {
                subscription.setDefaultSubscription(true);
            } else {
                subscription.setDefaultSubscription(false);
            }
        }
    }

    @Override
    protected void onRetry() {
        // A retry always bypasses the cache.
        loadSubscriptions(widgetId, false);
    }
}
