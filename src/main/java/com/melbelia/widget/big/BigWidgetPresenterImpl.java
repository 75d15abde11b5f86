/*
 * Loads usage figures for one big widget and hands them to a BigWidgetView, falling back to
 * previously stored figures when the load fails. updateWidgetData decides whether to refresh.
 * launchWidgetUpdate looks up the widget's SubscriptionBo and starts an asynchronous
 * consumption-by-cycle request. consumptionByCycleListener receives the result, stores it through
 * SetWidgetData and passes it to the view. The listener reads widgetId, subscription and context
 * from fields written by the most recent launch, so updateWidgetData must run before any result
 * arrives. Clearing and checking configuration goes straight to the configuration-status and
 * subscription interactors.
 */
package com.melbelia.widget.big;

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
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.utils.SubscriptionUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BigWidgetPresenterImpl implements BigWidgetPresenter {

    private static final String TAG = "BigWidgetPresenter";

    private final BigWidgetView view;
    private final GetWidgetSubscription getSubscriptionInteractor;
    private final SetWidgetSubscription setSubscriptionInteractor;
    private final GetConsumptionByCycle consumptionByCycleInteractor;
    private final GetWidgetData getWidgetDataInteractor;
    private final SetWidgetData setWidgetDataInteractor;
    private final GetWidgetConfigurationStatus getWidgetConfigurationStatusInteractor;
    private final SetWidgetConfigurationStatus setWidgetConfigurationStatusInteractor;
    private final GetIfAppOpenAfterUpdate getIfAppOpenAfterUpdateInteractor;

    /**
     * These three fields are written by updateWidgetData and launchWidgetUpdate and read later by
     * consumptionByCycleListener; each launch overwrites them, and the listener uses whatever
     * values are current when it runs.
     */
    private SubscriptionBo subscription;
    private int widgetId;
    private Context context;

    @Inject
    public BigWidgetPresenterImpl(final BigWidgetView view,
                                  final GetWidgetSubscription getWidgetSubscriptionInteractor,
                                  final SetWidgetSubscription setWidgetSubscriptionInteractor,
                                  final GetConsumptionByCycle consumptionByCycleInteractor,
                                  final GetWidgetData getWidgetDataInteractor,
                                  final SetWidgetData setWidgetDataInteractor,
                                  final GetWidgetConfigurationStatus getWidgetConfigurationStatusInteractor,
                                  final SetWidgetConfigurationStatus setWidgetConfigurationStatusInteractor,
                                  final GetIfAppOpenAfterUpdate getIfAppOpenAfterUpdateInteractor) {

        this.view = view;
        this.getSubscriptionInteractor = getWidgetSubscriptionInteractor;
        this.setSubscriptionInteractor = setWidgetSubscriptionInteractor;
        this.consumptionByCycleInteractor = consumptionByCycleInteractor;
        this.getWidgetDataInteractor = getWidgetDataInteractor;
        this.setWidgetDataInteractor =  setWidgetDataInteractor;
        this.getWidgetConfigurationStatusInteractor = getWidgetConfigurationStatusInteractor;
        this.setWidgetConfigurationStatusInteractor = setWidgetConfigurationStatusInteractor;
        this.getIfAppOpenAfterUpdateInteractor = getIfAppOpenAfterUpdateInteractor;
    }

    @Override
    public void updateWidgetData(int widgetId, Context context) {

        // Stored before any branch because launchWidgetUpdate and both listener methods call
        // context.getString when they report an error.
        this.context = context;

        // A refresh runs when the widget is configured or, failing that, when
        // getIfAppOpenAfterUpdate returns false; only a non-configured widget with that flag true
        // is skipped, and then nothing reaches the view.
        if (getWidgetConfigurationStatusInteractor.getWidgetConfigurationStatus(widgetId)) {
            launchWidgetUpdate(widgetId);
        } else if (!getIfAppOpenAfterUpdateInteractor.getIfAppOpenAfterUpdate()) {
            launchWidgetUpdate(widgetId);
        } else {
            Log.d(TAG, " ");
            Log.d(TAG, "The BIG-WIDGET " + widgetId + " is not CONFIGURED");
        }
    }

    private void launchWidgetUpdate(int widgetId) {
        try {
            // Assigned before the lookup so that the catch block below and the listener report
            // errors against this widget id.
            this.widgetId = widgetId;
            this.subscription = getSubscriptionInteractor.getWidgetSubscription(widgetId);

            // Only request the consumption for a valid subscription
            if (subscription != null) {
                // The call is asynchronous: the result arrives later in
                // consumptionByCycleListener, which reads this.subscription and this.widgetId as
                // set just above.
                consumptionByCycleInteractor.getConsumptionByCycle(subscription, 1, 1, true, true, consumptionByCycleListener);
                Log.d(TAG, " ");
                Log.d(TAG, "Launch Interactor to update the widget --> BIG_WIDGET_ID: " + widgetId + " / SUBSCRIPTION: " + subscription.getMsisdn());
            } else {
                Log.d(TAG, " ");
                Log.d(TAG, "Subscription is NOT VALID ");
                // A widget with no stored subscription gets the generic error text instead of
                // data.
                view.showError(this.widgetId, context.getString(R.string.widget_error));
            }
        } catch (Exception e) {
            // Any exception from the lookup or the request also ends in the generic error for this
            // widget, so a synchronous failure still reaches the view as an error.
            e.printStackTrace();
            view.showError(this.widgetId, context.getString(R.string.widget_error));
        }
    }

    @Override
    public void deleteAppWidgetConfiguration(int widgetId) {
        // Does nothing for a widget that is not configured; otherwise it clears the configured
        // flag and then the stored subscription, so a later launch for this id finds no
        // subscription and shows the error.
        if (getConfigurationWidgetState(widgetId)) {
            setWidgetConfigurationStatusInteractor.setWidgetConfigurationStatus(false, widgetId);
            setSubscriptionInteractor.setWidgetSubscription(widgetId, null);
        }
    }

    @Override
    public boolean getConfigurationWidgetState(int widgetId) {
        return getWidgetConfigurationStatusInteractor.getWidgetConfigurationStatus(widgetId);
    }

    /**
     * One listener is shared by every launch, and it identifies the widget only through the
     * widgetId and subscription fields.
     */
    private InteractorCallback<List<ConsumptionByCycleViewModel>> consumptionByCycleListener =
            new InteractorCallback<List<ConsumptionByCycleViewModel>>() {

        @Override
        public void onSuccess(List<ConsumptionByCycleViewModel> result) {
            try {
                Log.d(TAG, " ");
                Log.d(TAG, "INTERACTOR RESULT: consumption by cycle --> onSuccess: ");
                Log.d(TAG, "------------------------------------ ");
                Log.d(TAG, "VIEW: " + view.toString());
                Log.d(TAG, "RESULT: " + result);
                Log.d(TAG, "SUBSCRIPTION: " + subscription.getMsisdn());
                Log.d(TAG, " ");

                // An empty list counts as a failure and shows the error without touching stored
                // data; otherwise only the first element is used.
                if (!result.isEmpty()) {

                    ConsumptionByCycleViewModel model = result.get(0);
                    Date currentDate = new Date();
                    // getEndDate is passed to new Date(long), so it is read as milliseconds since
                    // the epoch.
                    Date endDate = new Date(model.getEndDate());
                    long diff = (endDate.getTime() - currentDate.getTime());

                    // The millisecond difference becomes whole days, truncated toward zero: an end
                    // date 36 hours ahead gives 129,600,000 ms, which is 1 day, and one 12 hours
                    // past gives -43,200,000 ms, which is 0.
                    Integer remainingDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    // Prepaid subscriptions show the parsed balance string and others show the
                    // total consumption; a balance that is not a number makes parseFloat throw,
                    // and the catch below turns that into the error view.
                    Float chargeTotal = SubscriptionUtils.isPrepaid(subscription) ? Float.parseFloat(model.getBalance()) : model.getTotalConsumption();
                    Long totalDataSpent = model.getTotalDataSpent();
                    // The voice figure is national plus roaming spend from the model's summary.
                    Long voiceConsumption = (model.getSummary().getSpentVoiceNational() + model.getSummary().getSpentVoiceRoaming());

                    Date updatedDate = new Date();

                    // Save data in DDBB
                    WidgetData data = new WidgetData();
                    data.setRemainingDays(remainingDays);
                    data.setChargeTotal(chargeTotal);
                    data.setDataConsumption(totalDataSpent);
                    data.setVoiceConsumption(voiceConsumption);
                    data.setUpdateDate(updatedDate);
                    data.setSubscriptionBo(subscription);

                    // Stored under this widget id before display so that onError can later fall
                    // back to these same values.
                    setWidgetDataInteractor.setWidgetData(widgetId, data);

                    // The boxed values are unboxed into the view's primitive parameters, so a null
                    // from the model throws here and ends in the error view.
                    view.onLoaded(widgetId, subscription, remainingDays, chargeTotal,
                            totalDataSpent, voiceConsumption, updatedDate);
                } else {
                    view.showError(widgetId, context.getString(R.string.widget_error));
                }

            } catch (Exception e) {
                // Covers failures from parsing, unboxing, the summary getters and storage alike.
                e.printStackTrace();
                view.showError(widgetId, context.getString(R.string.widget_error));
            }
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            try {
                Log.d(TAG, " ");
                Log.d(TAG, "INTERACTOR RESULT: consumption by cycle --> onError: ");
                Log.d(TAG, "------------------------------------ ");
                Log.d(TAG, "VIEW: " + view.toString());
                Log.d(TAG, "ERROR: " + errorBundle.toString());
                Log.d(TAG, "SUBSCRIPTION: " + subscription.getMsisdn());
                Log.d(TAG, " ");

                // if there's a stored data, show it
                WidgetData data = getWidgetDataInteractor.getWidgetData(widgetId);
                // Passes the last stored snapshot, with its own subscription and its stored update
                // date rather than the current time; when nothing is stored, the error is shown
                // instead.
                if (data != null) {
                    view.onLoaded(widgetId, data.getSubscriptionBo(), data.getRemainingDays(),
                            data.getChargeTotal(), data.getDataConsumption(),
                            data.getVoiceConsumption(), data.getUpdateDate());
                } else {
                    view.showError(widgetId, context.getString(R.string.widget_error));
                }
            } catch (Exception e) {
                // Failures while logging or while reading stored data fall back to the generic
                // error.
                e.printStackTrace();
                view.showError(widgetId, context.getString(R.string.widget_error));
            }
        }
    };

}
