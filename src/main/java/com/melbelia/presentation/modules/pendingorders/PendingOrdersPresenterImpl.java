/*
 * Drives the pending orders screen. loadPendingOrders remembers the subscription, starts the
 * GetPendingOrders interactor with a value taken from the subscription's register date and shows a
 * loading indicator. The shared callback hides the indicator and either hands the list to the view
 * or passes the error to manageError. onRetry repeats the load with the remembered subscription.
 */
package com.melbelia.presentation.modules.pendingorders;

import com.melbelia.data.bean.pendingorder.PendingOrder;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.pendingorders.GetPendingOrders;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the pending orders screen
 */
public class PendingOrdersPresenterImpl extends BasePresenter implements PendingOrdersPresenter {

    private GetPendingOrders pendingOrdersInteractor;
    private PendingOrdersView view;
    /**
     * Set by loadPendingOrders so onRetry can repeat the same request; stays null until the first
     * load.
     */
    private SubscriptionBo subscription;


    /**
     * A single callback instance is reused for every request, so results of overlapping loads all
     * reach the same view.
     */
    private final InteractorCallback<List<PendingOrder>> getPendingOrdersListener = new InteractorCallback<List<PendingOrder>>() {
        @Override
        public void onSuccess(List<PendingOrder> pendingOrders) {
            view.hideLoading();
            view.onGetPendingOrders(pendingOrders);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            view.hideLoading();
            manageError(errorBundle, true);
        }
    };


    @Inject
    public PendingOrdersPresenterImpl(PendingOrdersView view,
                                      Navigator navigator,
                                      GetPendingOrders getPendingOrders) {
        super(view, navigator);
        this.view = view;
        this.pendingOrdersInteractor = getPendingOrders;
    }

    // region - PendingOrdersPresenter implementation

    @Override
    public void loadPendingOrders(SubscriptionBo subscription) {
        this.subscription = subscription;
        // Requires a non-null subscription with a register date; the interactor receives that
        // date's getTime() value rather than the subscription itself.
        pendingOrdersInteractor.getPendingOrders(subscription.getRegisterDate().getTime(), this.getPendingOrdersListener);
        view.showLoading(null, false);
    }

    // endregion


    @Override
    protected void onRetry() {
        loadPendingOrders(subscription);
    }
}
