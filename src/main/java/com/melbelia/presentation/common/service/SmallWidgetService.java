/*
 * Refreshes one small home-screen widget per queued intent and also serves as the view that
 * receives results. onStartCommand tags each intent with its start id. onHandleIntent then reads
 * the widget id and that start id on the IntentService worker thread and starts the update. The
 * showError or onLoaded callback draws the outcome and calls stopSelf with the stored start id.
 */
package com.melbelia.presentation.common.service;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.Log;

import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.widget.WidgetUtils;
import com.melbelia.widget.WidgetViews;
import com.melbelia.widget.small.SmallWidgetView;

import java.util.Date;

public class SmallWidgetService extends IntentService implements SmallWidgetView {

    private static final String TAG = "SmallWidgetService";

    private static final String EXTRA_START_ID = "SmallWidgetService.startId";

    /**
     * Start id of the intent being handled. It is volatile so the callbacks see the value written
     * in onHandleIntent even if they run on another thread.
     */
    private volatile int mCurrentStartId;

    public SmallWidgetService() {
        super("SmallWidgetService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start id must travel inside the intent because onHandleIntent receives only the
        // intent, so it has to be added before super queues it.
        intent.putExtra(EXTRA_START_ID, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing widget id yields INVALID_APPWIDGET_ID, and then no update is started.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        mCurrentStartId = intent.getIntExtra(EXTRA_START_ID, 0);

        Log.d(TAG, "SMALL_WIDGET_SERVICE: Launch updateAppWidget from UTILS");
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // A fresh WidgetViews and the AppWidgetManager instance are fetched for each intent,
            // so no view state is kept between updates.
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
            WidgetViews mWidgetViews = new WidgetViews(this);
            WidgetUtils.updateAppWidget(this, mAppWidgetManager, appWidgetId, GlobalConstants.SMALL_WIDGET, mWidgetViews);
        }
    }

    /**
     * Small Widget error
     */
    @Override
    public void showError(int appWidgetId, String error) {
        WidgetUtils.showErrorWidget(this, appWidgetId, error, GlobalConstants.SMALL_WIDGET);
        // The service is stopped once the error widget has been drawn, unless a later intent is queued.
        stopSelf(mCurrentStartId);
    }

    /**
     * Small Widget onLoaded
     */
    @Override
    public void onLoaded(int appWidgetId, Float chargeTotal, Long dataTotal, Date updateDate) {
        WidgetUtils.onLoadedSmallWidget(this, appWidgetId, chargeTotal, dataTotal, updateDate);
        // The service is stopped once the loaded values have been drawn, unless a later intent is queued.
        stopSelf(mCurrentStartId);
    }
}
