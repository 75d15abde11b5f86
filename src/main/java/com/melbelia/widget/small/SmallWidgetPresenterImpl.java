/*
 * Refreshes one widget by looking up the subscription tied to its id, requesting consumption for
 * that subscription, and handing the totals to the view. updateWidgetData decides whether a
 * refresh runs at all, and launchWidgetUpdate starts the asynchronous request. The callback gets
 * no arguments besides the result, so it reads widgetId, subscription and context from fields, and
 * these must be set before getConsumptionByCycle is called. On success the first result is saved
 * through SetWidgetData and shown. On error the last saved WidgetData is shown instead, or an
 * error message when none exists.
 */
package com.melbelia.widget.small;

import android.content.Context;
import android.util.Log;

import com.melbelia.R;
import com.melbelia.data.bean.widget.WidgetData;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.GetWidgetData;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetData;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.utils.SubscriptionUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SmallWidgetPresenterImpl implements SmallWidgetPresenter {

    private final SmallWidgetView view;

    private final GetWidgetSubscription getWidgetSubscriptionInteractor;
    private final GetConsumptionByCycle consumptionByCycleInteractor;

    private final GetWidgetData getWidgetDataInteractor;
    private final SetWidgetData setWidgetDataInteractor;

    private final GetWidgetConfigurationStatus getWidgetConfigurationStatusInteractor;
    private final SetWidgetConfigurationStatus setWidgetConfigurationStatusInteractor;
    private final GetIfAppOpenAfterUpdate getIfAppOpenAfterUpdateInteractor;

    /**
     * Set on each launch and read by the listener, both to choose prepaid balance over total
     * consumption and for logging.
     */
    private SubscriptionBo subscription;
    /**
     * Assigned at the start of every updateWidgetData call, before any refresh can start; all
     * error messages are resolved through it.
     */
    private Context context;
    /**
     * Holds the id of the refresh launched last; the listener reports results against this value.
     */
    private int widgetId;

    private static final String TAG = "SmallWidgetPresenter";

    @Inject
    public SmallWidgetPresenterImpl(SmallWidgetView view
            ,GetWidgetSubscription getWidgetSubscriptionInteractor
            ,GetConsumptionByCycle consumptionByCycleInteractor
            ,GetWidgetData getWidgetDataInteractor
            ,SetWidgetData setWidgetDataInteractor
            ,GetWidgetConfigurationStatus getWidgetConfigurationStatusInteractor
            ,SetWidgetConfigurationStatus setWidgetConfigurationStatusInteractor
            ,GetIfAppOpenAfterUpdate getIfAppOpenAfterUpdateInteractor
    ) {
        this.view = view;
        this.getWidgetSubscriptionInteractor = getWidgetSubscriptionInteractor;
        this.consumptionByCycleInteractor = consumptionByCycleInteractor;
        this.getWidgetDataInteractor = getWidgetDataInteractor;
        this.setWidgetDataInteractor = setWidgetDataInteractor;
        this.getWidgetConfigurationStatusInteractor = getWidgetConfigurationStatusInteractor;
        this.setWidgetConfigurationStatusInteractor = setWidgetConfigurationStatusInteractor;
        this.getIfAppOpenAfterUpdateInteractor = getIfAppOpenAfterUpdateInteractor;
    }

    @Override
    public void updateWidgetData(int widgetId, Context context) {
        this.context = context;
        // A widget whose configuration flag is true always refreshes, whatever the after-update
        // check would return.
        if (getWidgetConfigurationStatusInteractor.getWidgetConfigurationStatus(widgetId)) {
            launchWidgetUpdate(widgetId);
        } else {
            // An unconfigured widget refreshes only when getIfAppOpenAfterUpdate returns false.
            // Otherwise it is only logged, and the view gets neither data nor an error.
            if (!getIfAppOpenAfterUpdateInteractor.getIfAppOpenAfterUpdate()) {
                launchWidgetUpdate(widgetId);
            } else {
                Log.d(TAG," ");
                Log.d(TAG, "The SMALL-WIDGET " + widgetId + " is not CONFIGURED");
            }
        }
    }

    /**
     * Kept in a field and passed to every request, so every refresh of this presenter reports
     * through the same instance.
     */
    private InteractorCallback<List<ConsumptionByCycleViewModel>> consumptionByCycleListener = new InteractorCallback<List<ConsumptionByCycleViewModel>>() {

        @Override
        public void onSuccess(List<ConsumptionByCycleViewModel> result) {
            try {
                Log.d(TAG," ");
                Log.d(TAG, "INTERACTOR RESULT: consumption by cycle --> onSuccess: ");
                Log.d(TAG, "------------------------------------ ");
                Log.d(TAG, "VIEW: " + view.toString());
                Log.d(TAG, "RESULT: " + result);
                Log.d(TAG, "SUBSCRIPTION: " + subscription.getMsisdn());
                Log.d(TAG, " ");

                // An empty result shows the error and saves nothing, so the cached data from an
                // earlier success stays in place for onError.
                if (result.isEmpty()) {
                    view.showError(widgetId, context.getString(R.string.small_widget_error));
                } else {
                    ConsumptionByCycleViewModel consumptionByCycle = result.get(0);
                    // Prepaid subscriptions show the balance string parsed to a float, for example
                    // "12.5" becomes 12.5f. Others show the total consumption. A balance that does
                    // not parse throws, and the catch below turns that into the error message.
                    Float chargeTotal = SubscriptionUtils.isPrepaid(subscription) ? Float.parseFloat(consumptionByCycle.getBalance()) : consumptionByCycle.getTotalConsumption();
                    Long dataTotal = consumptionByCycle.getTotalDataSpent();
                    // Time of this successful fetch; it is saved with the totals so that a later
                    // onError can show when the cached values were taken.
                    Date actualDate = new Date();

                    WidgetData widgetData = new WidgetData();
                    widgetData.setChargeTotal(chargeTotal);
                    widgetData.setDataConsumption(dataTotal);
                    widgetData.setUpdateDate(actualDate);
                    // Saved before the view is updated, so a failure in the view still leaves the
                    // new values available to the error fallback.
                    setWidgetDataInteractor.setWidgetData(widgetId, widgetData);
                    view.onLoaded(widgetId, chargeTotal, dataTotal, actualDate);
                }

            } catch (Exception e) {
                // Any exception from parsing, saving or the view ends here as the generic error
                // instead of reaching the interactor.
                e.printStackTrace();
                view.showError(widgetId, context.getString(R.string.small_widget_error));
            }
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            try {
                Log.d(TAG," ");
                Log.d(TAG, "INTERACTOR RESULT: consumption by cycle --> onError: ");
                Log.d(TAG, "------------------------------------ ");
                Log.d(TAG, "VIEW: " + view.toString());
                Log.d(TAG, "ERROR: " + errorBundle.toString());
                Log.d(TAG, "SUBSCRIPTION: " + subscription.getMsisdn());
                Log.d(TAG, " ");

                // Falls back to the last values saved by onSuccess for this widget id; only a
                // widget that never succeeded gets the error text.
                WidgetData widgetData = getWidgetDataInteractor.getWidgetData(widgetId);
                if (widgetData != null)
                    view.onLoaded(widgetId, widgetData.getChargeTotal(), widgetData.getDataConsumption(), widgetData.getUpdateDate());
                else
                    view.showError(widgetId, context.getString(R.string.small_widget_error));
            } catch (Exception e) {
                e.printStackTrace();
                view.showError(widgetId, context.getString(R.string.small_widget_error));
            }
        }
    };

    /**
     * Records the widget id first, so that every error path below, including the catch, reports
     * against the right widget.
     */
    private void launchWidgetUpdate(int widgetId) {
        try {
            this.widgetId = widgetId;
            subscription = getWidgetSubscriptionInteractor.getWidgetSubscription(widgetId);

            // With no subscription stored for this widget no request is made, and the error is
            // shown at once.
            if (subscription != null) {

                // The listener runs later, when the interactor answers; the log lines below do not
                // wait for it.
                consumptionByCycleInteractor.getConsumptionByCycle(subscription, 1, 1, true, true, consumptionByCycleListener);
                Log.d(TAG," ");
                Log.d(TAG, "Launch Interactor to update the widget --> SMALL_WIDGET_ID: " + widgetId + " / SUBSCRIPTION: " + subscription.getMsisdn());
                Log.d(TAG," ");

            } else {
                view.showError(this.widgetId, context.getString(R.string.small_widget_error));
            }

        } catch (Exception e) {
            // The exception is not rethrown; the widget shows the generic error.
            view.showError(this.widgetId, context.getString(R.string.small_widget_error));
        }
    }

    ///////////////// WIDGET CONFIGURATION METHODS ///////////////
    @Override
    public void deleteAppWidgetConfiguration(int widgetId) {
        // Writes false only when the flag is currently true, so deleting an unconfigured widget
        // writes nothing.
        if (getConfigurationWidgetState(widgetId))
            setWidgetConfigurationStatusInteractor.setWidgetConfigurationStatus(false, widgetId);
    }

    @Override
    public boolean getConfigurationWidgetState(int widgetId) {
        return getWidgetConfigurationStatusInteractor.getWidgetConfigurationStatus(widgetId);
    }

}
