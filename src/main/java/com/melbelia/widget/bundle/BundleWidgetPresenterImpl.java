/*
 * Loads and stores data for a bundle widget. updateWidgetData reads the subscription saved for the
 * widget id and asks GetConsumptionBundles for that subscription's cycle consumption, passing a
 * callback. On success, the callback tags the result with the subscription's MSISDN, saves both
 * for the widget and passes them to the view. On failure, it maps the exception to an error
 * message on the view. The widget id, subscription and context sit in fields between the request
 * and the callback, so the callback reports on whatever updateWidgetData stored last.
 */
package com.melbelia.widget.bundle;

import android.content.Context;
import android.util.Log;

import com.melbelia.R;
import com.melbelia.data.network.simyoapi.api.exception.InvalidUserException;
import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.consumption.GetConsumptionBundles;
import com.melbelia.domain.interactor.widget.GetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;

import javax.inject.Inject;

public class BundleWidgetPresenterImpl implements BundleWidgetPresenter {


    private static final String TAG = "BundleWidgetPresenter";

    private final BundleWidgetView view;
    /**
     * Assigned from the same constructor argument as getSubscriptionWidgetInteractor, so both
     * fields refer to one object.
     */
    private final GetWidgetSubscription subscriptionInteractor;
    /**
     * Written by updateWidgetData and read later by the asynchronous callback to address the right
     * widget.
     */
    private int widgetId;
    private final GetConsumptionBundles getConsumptionBundles;
    private final GetConsumptionByCycleBoWidget getConsumptionByCycleBoWidgetInteractor;
    private final SetConsumptionByCycleBoWidget setConsumptionByCycleBoWidgetInteractor;
    private final GetWidgetSubscription getSubscriptionWidgetInteractor;
    private final SetWidgetSubscription setSubscriptionWidgetInteractor;

    private SubscriptionBo subscription;
    private Context context;

    @Inject
    public BundleWidgetPresenterImpl(BundleWidgetView view,
                                     GetConsumptionBundles getConsumptionBundles,
                                     GetConsumptionByCycleBoWidget getConsumptionByCycleBoWidgetInteractor,
                                     SetConsumptionByCycleBoWidget setConsumptionByCycleBoWidgetInteractor,
                                     GetWidgetSubscription subsWidgetInteractor,
                                     SetWidgetSubscription setSubscriptionWidgetInteractor){

        this.view = view;
        this.subscriptionInteractor = subsWidgetInteractor;
        this.getConsumptionBundles = getConsumptionBundles;
        this.getConsumptionByCycleBoWidgetInteractor = getConsumptionByCycleBoWidgetInteractor;
        this.setConsumptionByCycleBoWidgetInteractor = setConsumptionByCycleBoWidgetInteractor;
        this.getSubscriptionWidgetInteractor = subsWidgetInteractor;
        this.setSubscriptionWidgetInteractor = setSubscriptionWidgetInteractor;
    }

    public void updateWidgetData(int widgetId, Context context){

        this.context = context;

        try {
            // Set inside the try and before the lookup, so the catch below reports the error
            // against the requested widget.
            this.widgetId = widgetId;
            //  Get subscription
            this.subscription = subscriptionInteractor.getWidgetSubscription(widgetId);

            // No subscription saved for this widget leads to the generic error instead of a
            // network request.
            if (subscription != null) {
                getConsumptionBundles.getConsumptionByCycle(subscription, 1, 1, true, consumptionByCycleListener);
                Log.d(TAG, " ");
                Log.d(TAG, "Updating widget --> BUNDLE_WIDGET_ID: "+widgetId +" / SUBSCRIPTION: "+subscription.getMsisdn());
                Log.d(TAG, " ");
            }else{
                view.showError(this.widgetId, "", true);
            }

        }catch(Exception e){
            view.showError(this.widgetId, "", true);
        }
    }

    /**
     * Receives the consumption result for the request started in updateWidgetData and reads that
     * call's widgetId, subscription and context fields.
     */
    private InteractorCallback<ConsumptionByCycleBo> consumptionByCycleListener = new InteractorCallback<ConsumptionByCycleBo>() {
        @Override
        public void onSuccess(ConsumptionByCycleBo result) {
            try {
                Log.d(TAG, " ");
                Log.d(TAG, "consumption by cycle --> onSuccess: ");
                Log.d(TAG, "------------------------------------ ");
                Log.d(TAG, "WIDGET: " + widgetId);
                Log.d(TAG, "VIEW: " + view.toString());
                Log.d(TAG, "RESULT: " + result);
                Log.d(TAG, "SUBSCRIPTION: " + subscription.getMsisdn());
                Log.d(TAG, " ");

                // Copies the MSISDN onto the result before it is stored, so the saved consumption
                // carries the number; the service later logs it from the consumption object.
                result.setMsisdn(subscription.getMsisdn());
                // Both saves happen before the view is updated. If a save throws, onLoaded is
                // skipped and the catch shows the generic error. An exception thrown inside
                // onLoaded lands in the same catch.
                setConsumptionByCycleBoWidgetInteractor.setConsumptionByCycleBoWidget(result, widgetId);
                setSubscriptionWidget(subscription, widgetId);

                view.onLoaded(widgetId, subscription, result);
                Log.d(TAG, " ");
            }catch(Exception e){
                e.printStackTrace();
                view.showError(widgetId, "", true);
            }
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            Log.d(TAG, " ");
            Log.d(TAG, "consumption by cycle --> onError: ");
            Log.d(TAG, "------------------------------------ ");
            Log.d(TAG, "WIDGET: " + widgetId);
            Log.d(TAG, "VIEW: " + view.toString());
            Log.d(TAG, "ERROR: " + errorBundle.toString());
            Log.d(TAG, "SUBSCRIPTION: " + subscription.getMsisdn());
            Log.d(TAG, " ");

            // Login and invalid-user failures show their own texts with the flag false, which also
            // blanks the amount and phone. Every other failure passes the flag true, so the
            // service shows the generic text and ignores getErrorMessage.
            if (errorBundle.getException() instanceof NotLoginException) {
                view.showError(widgetId, context.getString(R.string.not_loged_msg_alt),false);

            } else if (errorBundle.getException() instanceof InvalidUserException) {
                view.showError(widgetId, context.getString(R.string.incorrect_userd_msg_alt),false);

            } else {
                view.showError(widgetId, errorBundle.getErrorMessage(), true);
            }
        }
    };

    public ConsumptionByCycleBo getConsumptionByCycleBoWidget(int widgetId){
        return getConsumptionByCycleBoWidgetInteractor.getConsumptionByCycleBoWidget(widgetId);
    }

    public void setConsumptionByCycleBoWiget(ConsumptionByCycleBo consumptionByCycleBo, int widgetId){
        setConsumptionByCycleBoWidgetInteractor.setConsumptionByCycleBoWidget(consumptionByCycleBo, widgetId);
    }

    public SubscriptionBo getSubscriptionWidget(int widgetId){
        return getSubscriptionWidgetInteractor.getWidgetSubscription(widgetId);
    }

    public void setSubscriptionWidget(SubscriptionBo subscription, int widgetId){
        // The stored-subscription setter takes the widget id first, the reverse of this method's
        // parameter order.
        setSubscriptionWidgetInteractor.setWidgetSubscription(widgetId, subscription);

    }
}
