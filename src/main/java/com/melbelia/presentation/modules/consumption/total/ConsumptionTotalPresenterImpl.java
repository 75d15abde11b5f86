/*
 * Loads one cycle's consumption for a subscription through the GetConsumptionByCycle interactor
 * and sends the first result model to the view, with a loading state shown in the meantime. The
 * subscription, cycle and context of the last load are kept in fields so onRetry can repeat the
 * same request. Errors go to the base class's manageError.
 */
package com.melbelia.presentation.modules.consumption.total;

import android.content.Context;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 *
 * Presenter that loads the consumption summary of a subscription
 *
 */
public class ConsumptionTotalPresenterImpl extends BasePresenter implements ConsumptionTotalPresenter {

    //Injects
    private ConsumptionTotalView view;
    private GetConsumptionByCycle consumptionByCycleInteractor;

    private SubscriptionBo subscription;
    /**
     * Starts as null, is set to 1 on the first load and keeps that value afterwards, since nothing
     * in this class changes it again.
     */
    private Integer selectedCycle;
    private Context context;


    @Inject
    public ConsumptionTotalPresenterImpl(ConsumptionTotalView view, Navigator navigator, GetConsumptionByCycle consumptionByCycleInteractor) {
        super(view, navigator);
        this.view = view;
        this.consumptionByCycleInteractor = consumptionByCycleInteractor;
    }

    @Override
    public void loadConsumptions(SubscriptionBo subscriptionBo, Context context) {
        this.context = context;
        view.showLoading(null, false);

        subscription = subscriptionBo;
        // Cycle 1 is used only when no cycle is set yet; a later reload keeps the current value.
        if(selectedCycle == null){
            selectedCycle = 1;
        }
        consumptionByCycleInteractor.getConsumptionByCycle(subscription, selectedCycle, null, true, listener);
    }

    /**
     * One callback object serves every load and reads subscription and selectedCycle when it
     * fires, not when the request was made.
     */
    private InteractorCallback<List<ConsumptionByCycleViewModel>> listener = new InteractorCallback<List<ConsumptionByCycleViewModel>>() {
        @Override
        public void onSuccess(List<ConsumptionByCycleViewModel> consumptionByCycleViewModels) {
            // Only the first model of the returned list is shown.
            ConsumptionByCycleViewModel consumptionByCycle = consumptionByCycleViewModels.get(0);
            view.hideLoading();
            view.onLoadConsumptionByCycle(consumptionByCycle, subscription, selectedCycle);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            view.hideLoading();
            // The base class handles the error; a retry comes back through onRetry and reloads
            // with the stored subscription and context.
            manageError(errorBundle, true);
        }
    };

    @Override
    protected void onRetry() {
        loadConsumptions(subscription, context);
    }
}
