/*
 * IntentService version of the large widget refresh. Each queued intent is handled on one worker
 * thread and triggers WidgetUtils.updateAppWidget for the widget id it carries. onStartCommand
 * tags each intent with its start id, so the BigWidgetView callbacks stop the service only for the
 * most recently handled request.
 */
package com.melbelia.presentation.common.service;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.Log;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.widget.WidgetUtils;
import com.melbelia.widget.WidgetViews;
import com.melbelia.widget.big.BigWidgetView;

import java.util.Date;

public class BigWidgetService extends IntentService implements BigWidgetView {

    private static final String TAG = "BigWidgetService";

    private static final String EXTRA_START_ID = "BigWidgetService.startId";

    /**
     * Start id of the intent most recently handled. It is volatile because the worker thread
     * writes it and the callbacks, which may run on another thread, read it.
     */
    private volatile int mCurrentStartId;

    public BigWidgetService() {
        super("UpdateWidgetService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start id is only known here, so it travels inside the intent to onHandleIntent,
        // written before super queues it.
        intent.putExtra(EXTRA_START_ID, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "BIG_WIDGET_SERVICE: Launch updateAppWidget from UTILS");

        int mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Stored before the id check, so even an intent with an invalid widget id updates the
        // start id. A missing extra gives 0.
        mCurrentStartId = intent.getIntExtra(EXTRA_START_ID, 0);
        if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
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
        // Each callback stops the service only after the widget has been drawn, unless a later
        // intent is queued.
        stopSelf(mCurrentStartId);
    }

    @Override
    public void onLoaded(int appWidgetId, SubscriptionBo subscription, int remainingDays,
                         float chargeTotal, long dataConsumption, long voiceConsumption, Date updateDate) {

        WidgetUtils.onLoadedBigWidget(this, appWidgetId, subscription, remainingDays,
                chargeTotal, dataConsumption, voiceConsumption, updateDate);

        // stopSelf(id) stops the service only if id is the newest start. With starts 1 and 2
        // queued, stopping with 1 leaves the service running for 2.
        stopSelf(mCurrentStartId);
    }
}
