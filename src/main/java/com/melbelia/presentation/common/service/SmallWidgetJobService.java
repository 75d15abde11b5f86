/*
 * Background job that refreshes one small home-screen widget. The widget id from the intent, the
 * SMALL_WIDGET type and a new WidgetViews go to WidgetUtils.updateAppWidget. Its SmallWidgetView
 * callbacks draw either an error or the loaded charge total, data total and update date through
 * WidgetUtils, and then call stopSelf.
 */
package com.melbelia.presentation.common.service;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.widget.WidgetUtils;
import com.melbelia.widget.WidgetViews;
import com.melbelia.widget.small.SmallWidgetView;

import java.util.Date;

public class SmallWidgetJobService extends JobIntentService implements SmallWidgetView {

    private static final String TAG = "SmallWidgetJobService";

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        int mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // A missing widget id extra reads as INVALID_APPWIDGET_ID, so the work item ends with no
        // update.
        if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            Log.d(TAG, "Call PRESENTER for update the SMALL_WIDGET");

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            final WidgetViews widgetViews = new WidgetViews(this);

            WidgetUtils.updateAppWidget(this, appWidgetManager, mAppWidgetId, GlobalConstants.SMALL_WIDGET, widgetViews);
        }
    }

    /* --------------------------------------------------------------------------------------- *
    *  ------------------------------ CALLBACK METHODS AFTER RECEIVE API ---------------------  *
    *  --------------------------------------------------------------------------------------- */


    @Override
    public void showError(int appWidgetId, String error) {
        WidgetUtils.showErrorWidget(this, appWidgetId, error, GlobalConstants.SMALL_WIDGET);
        stopSelf();
    }

    @Override
    public void onLoaded(int appWidgetId, Float chargeTotal, Long dataTotal, Date updatedDate) {
        // The boxed values may be null and are handed on unchanged.
        WidgetUtils.onLoadedSmallWidget(this, appWidgetId, chargeTotal, dataTotal, updatedDate);
        stopSelf();
    }
}
