/*
 * Background job that refreshes one large home-screen widget. It reads the widget id from the
 * intent and hands it, the BIG_WIDGET type and a new WidgetViews to WidgetUtils.updateAppWidget.
 * As a BigWidgetView it also receives the load result, draws either the error or the loaded data
 * through WidgetUtils, and then calls stopSelf.
 */
package com.melbelia.presentation.common.service;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.widget.WidgetUtils;
import com.melbelia.widget.WidgetViews;
import com.melbelia.widget.big.BigWidgetView;

import java.util.Date;

public class BigWidgetJobService extends JobIntentService implements BigWidgetView {

    private static final String TAG = "BigWidgetJobService";

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        int mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // A missing widget id extra reads as INVALID_APPWIDGET_ID, so the work item ends without
        // any update.
        if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            Log.d(TAG, "Call PRESENTER for update the BIG_WIDGET");

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            final WidgetViews widgetViews = new WidgetViews(this);

            WidgetUtils.updateAppWidget(this, appWidgetManager, mAppWidgetId, GlobalConstants.BIG_WIDGET, widgetViews);
        }
    }

    /* --------------------------------------------------------------------------------------- *
    *  ------------------------------ CALLBACK METHODS AFTER RECEIVE API ---------------------  *
    *  --------------------------------------------------------------------------------------- */


    @Override
    public void showError(int appWidgetId, String error) {
        WidgetUtils.showErrorWidget(this, appWidgetId, error, GlobalConstants.BIG_WIDGET);
        stopSelf();
    }

    @Override
    public void onLoaded(int appWidgetId, SubscriptionBo subscription, int remainingDays,
                         float chargeTotal, long dataConsumption, long voiceConsumption, Date updateDate) {

        // Forwards every loaded value unchanged to WidgetUtils, with this service as the context.
        WidgetUtils.onLoadedBigWidget(this, appWidgetId, subscription, remainingDays,
                chargeTotal, dataConsumption, voiceConsumption, updateDate);

        stopSelf();
    }
}
