/*
 * Loads a subscription's consumption limits, maps them into alert and limit view models, hands
 * those lists to the view on request, and sends single-limit updates. loadLimits stores the
 * subscription and context, shows loading and calls the get interactor with getLimitsListener. On
 * success that listener caches the result and builds limitsAlertsViewModel, which getAlerts and
 * getLimits later read. updateLimit and onRetry reuse the subscription stored by loadLimits, so
 * loadLimits is expected to run first. The view is reached only through a WeakReference, and each
 * view call is skipped once it has been cleared.
 */
package com.melbelia.presentation.modules.limits;

import android.content.Context;

import com.melbelia.data.bean.limits.ConsumptionLimits;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.limit.GetConsumptionLimits;
import com.melbelia.domain.interactor.limit.SetConsumptionLimits;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.bean.limit.LimitViewModel;
import com.melbelia.presentation.common.bean.limit.mapper.LimitsAlertsViewModel;
import com.melbelia.presentation.common.bean.limit.mapper.LimitsMapper;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import java.lang.ref.WeakReference;

public class LimitsPresenterImpl extends BasePresenter implements LimitsPresenter {

    /**
     * Set by loadLimits; used to build the LimitsMapper and passed again on retry.
     */
    private Context context;
    private GetConsumptionLimits getLimitsInteractor;
    private SetConsumptionLimits setLimitsInteractor;
    /**
     * Weak so the presenter does not keep the view alive; getView yields null once it is
     * collected.
     */
    private WeakReference<LimitsView> weakView;
    /**
     * Stays null until a load succeeds with non-null limits while the view is present; until then
     * getAlerts and getLimits return LIMIT_MODEL_ERROR.
     */
    private LimitsAlertsViewModel limitsAlertsViewModel;
    /**
     * Set by loadLimits and read by updateLimit, onRetry and the mapper (via getPayType), so it
     * must hold the subscription loaded last.
     */
    private SubscriptionBo subscription;
    private ConsumptionLimits consumptionLimits;

    /**
     * Listener de eventos {@link InteractorCallback} de obtención de los límites
     */
    private final InteractorCallback<ConsumptionLimits> getLimitsListener = new InteractorCallback<ConsumptionLimits>() {

        @Override
        public void onSuccess(ConsumptionLimits consumptionLimits) {
            // The result is stored before the view check, but the view model is rebuilt only when
            // the view still exists.
            LimitsPresenterImpl.this.consumptionLimits = consumptionLimits;
            LimitsView view = getView();
            if (view != null) {
                if (LimitsPresenterImpl.this.consumptionLimits != null) {
                    updateLoadedLimits();
                } else {
                    // A null result is treated as a failure and shown with the default dialog type
                    // and null arguments.
                    view.showError(null, null, ErrorDialogType.DEFAULT);
                }
                // Runs after either branch, so loading is hidden on both the mapped and the
                // null-result path.
                view.hideLoading();
            }
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            LimitsView view = getView();
            if (view != null) {
                view.hideLoading();
            }
            // Called even when the view is gone, so error handling in the base presenter runs
            // regardless.
            manageError(errorBundle, true);
        }
    };

    /**
     * Listener de eventos {@link InteractorCallback} de actualización del límite
     */
    private final InteractorCallback<String> setLimitListener = new InteractorCallback<String>() {

        @Override
        public void onSuccess(String limitName) {
            LimitsView view = getView();
            if (view != null) {
                // The confirmation is shown before loading is hidden. The limit name is passed
                // through unchanged from the interactor.
                view.confirmUpdatedLimit(limitName);
                view.hideLoading();
            }
        }

        @Override
        public void onError(ErrorBundle error) {
            LimitsView view = getView();
            if (view != null) {
                view.hideLoading();
                // The bundle's message is shown directly on the view rather than through
                // manageError.
                view.showError(null, error.getErrorMessage(), ErrorDialogType.DEFAULT);
            }
        }
    };

    /**
     * Constructor con parámetros
     *
     * @param view                  Vista a la que se enlaza el presenter
     * @param navigator             Objeto Navigator para realizar navegaciones entre activities
     * @param getLimitsInteractor   Obtener los límites
     * @param setLimitsInteractor   Establecer los límites
     */
    public LimitsPresenterImpl(LimitsView view, Navigator navigator, GetConsumptionLimits getLimitsInteractor,
                               SetConsumptionLimits setLimitsInteractor) {
        super(view, navigator);
        // The base class also receives the view; this separate weak reference serves the
        // LimitsView-specific calls.
        this.weakView = new WeakReference<>(view);
        this.getLimitsInteractor = getLimitsInteractor;
        this.setLimitsInteractor = setLimitsInteractor;
    }

    @Override
    public void loadLimits(SubscriptionBo subscription, Context context) {
        this.subscription = subscription;
        this.context = context;

        LimitsView view = getView();
        if (view != null) {
            // Passes false as the second argument, while updateLimit passes true.
            view.showLoading(null, false);
        }

        getLimitsInteractor.getLimits(subscription, getLimitsListener);
    }

    @Override
    public void updateLimit(LimitViewModel limitViewModel, Integer value) {
        LimitsView view = getView();
        if (view != null) {
            view.showLoading(null, true);
        }

        // Only the limit's name and the new value are sent, against the subscription stored by the
        // last loadLimits; the name comes back in setLimitListener.onSuccess.
        setLimitsInteractor.setLimits(subscription, limitViewModel.getName(), value, setLimitListener);
    }

    @Override
    public int getAlerts() {
        // Result codes: VIEW_ERROR if the view is gone (checked first), LIMIT_MODEL_ERROR if
        // nothing is loaded yet, otherwise NO_ERROR after the alerts are delivered synchronously.
        int errorCode = GlobalConstants.NO_ERROR;

        LimitsView view = getView();
        if (view != null) {
            if (limitsAlertsViewModel != null) {
                view.onGetAlerts(limitsAlertsViewModel.getAlerts());
            } else {
                errorCode = GlobalConstants.LIMIT_MODEL_ERROR;
            }
        } else {
            errorCode = GlobalConstants.VIEW_ERROR;
        }

        return errorCode;
    }

    @Override
    public int getLimits() {
        // Same checks and codes as getAlerts, but delivers the limits list.
        int errorCode = GlobalConstants.NO_ERROR;

        LimitsView view = getView();
        if (view != null) {
            if (limitsAlertsViewModel != null) {
                view.onGetLimits(limitsAlertsViewModel.getLimits());
            } else {
                errorCode = GlobalConstants.LIMIT_MODEL_ERROR;
            }
        } else {
            errorCode = GlobalConstants.VIEW_ERROR;
        }

        return errorCode;
    }

    @Override
    protected void onRetry() {
        // Repeats the last load with the stored subscription and context.
        loadLimits(subscription, context);
    }

    private void updateLoadedLimits() {
        // A new mapper is built on each call and replaces the whole model.
        limitsAlertsViewModel = new LimitsMapper(context).toLimitsAlertViewModel(consumptionLimits, subscription.getPayType());
    }

    private LimitsView getView() {
        return (this.weakView == null ? null : this.weakView.get());
    }

    @Override
    public void showErrorDialog() {
        // Uses the inherited two-argument showError rather than the view's.
        showError(null, ErrorDialogType.DEFAULT);
    }

    /**
     * Public helper outside the LimitsPresenter interface; shows loading with the same flag as
     * loadLimits.
     */
    public void showLoading() {
        LimitsView view = getView();
        if (view != null) {
            view.showLoading(null, false);
        }
    }

    /**
     * Counterpart of showLoading; does nothing when the view is gone.
     */
    public void hideLoading() {
        LimitsView view = getView();
        if (view != null) {
            view.hideLoading();
        }
    }
}
