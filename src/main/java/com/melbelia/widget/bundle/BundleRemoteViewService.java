/*
 * Runs as the collection service behind the bundle widget's stack view. When the widget host asks
 * for a factory, it builds a presenter through Dagger with this service as the presenter's view.
 * It then starts a data load for the widget id carried in the intent and returns a
 * StackRemoteViewsFactory that shares that presenter. The presenter later calls back into onLoaded
 * or showError. Those callbacks rebuild the full widget_bundle layout, reattach the click intents
 * and push it through AppWidgetManager. Each call to onGetViewFactory makes a new presenter, so
 * state held in a presenter is never shared between factory requests.
 */
package com.melbelia.widget.bundle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.melbelia.R;
import com.melbelia.MelbeliaApp;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.widget.WidgetUtils;
import com.melbelia.widget.bundle.di.BundleWidgetComponent;
import com.melbelia.widget.bundle.di.BundleWidgetModule;
import com.melbelia.widget.bundle.di.DaggerBundleWidgetComponent;

public class BundleRemoteViewService extends RemoteViewsService implements BundleWidgetView{
    private static String TAG = BundleRemoteViewService.class.getSimpleName();

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        BundleWidgetPresenter presenter = getBundleWidgetPresenter();
        RemoteViewsFactory remoteViewsFactory = new StackRemoteViewsFactory(this, intent, presenter);
        // Falls back to INVALID_APPWIDGET_ID when the extra is absent, and the presenter is still
        // asked to update that id.
        int bundleWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        Log.d(TAG, " ");
        Log.d(TAG, "Get View Factory --> BUNDLE_WIDGET_ID: "+bundleWidgetId + " - PRESENTER: "+presenter.getClass().getSimpleName());
        Log.d(TAG, " ");

        // The load starts after the factory exists and before it is returned; its result reaches
        // this service asynchronously through onLoaded or showError, not through the return value.
        presenter.updateWidgetData(bundleWidgetId, getApplicationContext());


        return remoteViewsFactory;
    }

    /**
     * With showErrorMessage true, the generic error string is shown and message is ignored. With
     * false, message is shown and the amount and phone texts are blanked; for example, a
     * NotLoginException arrives here with the not-logged-in text and false.
     */
    public void showError(int widgetId, String message, boolean showErrorMessage) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(BundleRemoteViewService.this);
        RemoteViews updateViews = new RemoteViews(getPackageName(), R.layout.widget_bundle);

        updateViews.setTextViewText(R.id.empty_view, showErrorMessage ? getString(R.string.msg_widget_error): message);

        // A new RemoteViews replaces the whole layout on updateAppWidget, so click intents set
        // earlier are lost unless they are set again on every update.
        addTouchListener(updateViews, widgetId, this);

        if (!showErrorMessage) {
            updateViews.setTextViewText(R.id.amount, "");
            updateViews.setTextViewText(R.id.phone_text, "");
        }
        widgetManager.updateAppWidget(widgetId, updateViews);

    }

    /**
     * Fills the layout from one subscription and its cycle consumption. The empty_view text
     * changes from loading to "no bundles", which is what shows if stack_view has no items.
     */
    @Override
    public void onLoaded(int widgetId, SubscriptionBo subscription, ConsumptionByCycleBo consumption) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(BundleRemoteViewService.this);
        RemoteViews updateViews = new RemoteViews(getPackageName(), R.layout.widget_bundle);
        updateViews.setTextViewText(R.id.empty_view, getString(R.string.msg_widget_no_bundles));

        updateViews.setTextViewText(R.id.phone_text, subscription.getMsisdn());
        updateViews.setContentDescription(R.id.phone_text, getString(R.string.accessibility_widget_subscription, subscription.getMsisdn()));

        // The date pattern renders 5 March at 14:07 as "5/3 14:07"; the content description uses a
        // separate localized pattern for accessibility.
        updateViews.setTextViewText(R.id.last_update_text, DateUtils.stringFromDate(consumption.getUpdateDate(),"d/M HH:mm"));
        updateViews.setContentDescription(R.id.last_update_text, getString(R.string.accessibility_update_widget, DateUtils.stringFromDate(consumption.getUpdateDate(), getString(R.string.widget_accessibility_date_format))));

        float consumptionAmount=0;
        // Prepaid lines show the balance string parsed to a float, while other lines show the
        // cycle consumption amount; the extra label and amount are hidden in both branches.
        // Float.parseFloat throws NumberFormatException on a non-numeric balance, and the
        // presenter's onSuccess catch turns that into the generic error.
        if (SubscriptionUtils.isPrepaid(subscription)) {
            updateViews.setTextViewText(R.id.consumption, getString(R.string.widget_data_text_prepaid));
            consumptionAmount = Float.parseFloat(consumption.getBalance());
            updateViews.setViewVisibility(R.id.extraLabel, View.GONE);
            updateViews.setViewVisibility(R.id.extraAmount, View.GONE);
        }else{

            updateViews.setViewVisibility(R.id.extraLabel, View.GONE);
            updateViews.setViewVisibility(R.id.extraAmount, View.GONE);
            updateViews.setTextViewText(R.id.consumption, getString(R.string.widget_consumption_data_text));
            consumptionAmount += (float)consumption.getConsumptionAmount();
        }
        // The currency symbol string is appended after the formatted number rather than placed
        // before it.
        updateViews.setTextViewText(R.id.amount, StringUtils.currencyFormat(consumptionAmount) + getString(R.string.currency));

        // Configure widget launch intents
        addTouchListener(updateViews, widgetId, this);

        widgetManager.updateAppWidget(widgetId, updateViews);

        Log.d(TAG, " UPDATED WIDGET: "+widgetId+" SUBSCRIPTION: "+consumption.getMsisdn());
        // Tells the host that stack_view's collection data changed, so its factory reloads items
        // for this widget.
        widgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.stack_view);

    }

    /**
     * Sets three click targets. WidgetUtils handles the app-open intent, phone_text opens the
     * subscription change for this widget, and empty_view broadcasts an update to
     * BundleWidgetProvider so the loading or error text doubles as a retry button.
     */
    private void addTouchListener(RemoteViews updateViews, int widgetId, Context context){
        WidgetUtils.openAppIntent(context, updateViews);
        updateViews.setOnClickPendingIntent(R.id.phone_text, WidgetUtils.changeSubscriptionIntent(context, widgetId));
        updateViews.setOnClickPendingIntent(R.id.empty_view, WidgetUtils.updateWidgetIntent(context, widgetId, BundleWidgetProvider.class));
    }

    /**
     * Builds a fresh component on each call, bound to the application component and to a module
     * holding this service, so the presenter it returns reports to this service.
     */
    private BundleWidgetPresenter getBundleWidgetPresenter(){
        BundleWidgetComponent bundleWidgetComponent = DaggerBundleWidgetComponent.builder()
                .applicationComponent(MelbeliaApp.get(getApplicationContext()).component())
                .bundleWidgetModule(new BundleWidgetModule(BundleRemoteViewService.this))
                .build();
        bundleWidgetComponent.inject(BundleRemoteViewService.this);
        return bundleWidgetComponent.getPresenter();
    }
}
