/*
 * Receives the home-screen widget broadcasts for big widgets and turns each into a background
 * refresh per widget id. Below Android O a refresh goes through BigWidgetService, and from O
 * onward through a scheduled BigWidgetJobService, both by way of WidgetUtils. A periodic alarm is
 * set on enable and on each update and cleared when the last widget is disabled; deleting a widget
 * removes its stored configuration. Two custom actions arrive through onReceive: one refreshes
 * every placed big widget, and the other refreshes the single widget named in the intent extra.
 */
package com.melbelia.widget.big;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.service.BigWidgetJobService;
import com.melbelia.presentation.common.service.BigWidgetService;
import com.melbelia.widget.WidgetUtils;

public class BigWidgetProvider extends AppWidgetProvider {

    private static final String TAG = "BigWidgetProvider";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // The periodic schedule is renewed before the per-widget work, even when the array is
        // empty.
        if (appWidgetIds != null) {
            // Schedule every 24h
            WidgetUtils.scheduleUpdate(context, GlobalConstants.BIG_WIDGET, GlobalConstants.WIDGET_TIME_TO_ALARM);

            for (int appWidgetId : appWidgetIds) {
                Log.d(TAG, "PROVIDER onUpdate --> BIG_WIDGET_ID: " + appWidgetId);

                // Below API 26 the refresh runs as a started service; from 26 on it is scheduled
                // as a job under the shared big-widget job id.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    WidgetUtils.launchService(context, BigWidgetService.class, appWidgetId);
                } else {
                    WidgetUtils.schedule(context, BigWidgetJobService.class, GlobalConstants.JOB_ID_BIG_WIDGET, appWidgetId);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called first so that the standard widget broadcasts still reach onUpdate, onEnabled,
        // onDisabled and onDeleted before the custom actions below are checked.
        super.onReceive(context, intent);

        final String action = intent.getAction();
        if (action != null) {
            Log.d(TAG, " ");
            Log.d(TAG, "PROVIDER onReceive --> ACTION : " + action);

            switch (action) {
                case "com.melbelia.widget.UPDATE_WIDGET":
                    Log.d(TAG, "BIG_WIDGETS UPDATE: Launch PROVIDER-onUpdate --> INTENT:" + intent.toString());
                    updateAllBigWidgets(context);
                    break;

                case "automaticWidgetSyncButtonClick":
                    Log.d(TAG, "CLICK ON BIG_WIDGET: Launch Service to Refresh --> INTENT:" + intent.toString());
                    // An intent without the widget id extra yields INVALID_APPWIDGET_ID and is
                    // ignored.
                    int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

                    if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            WidgetUtils.launchService(context, BigWidgetService.class, widgetId);
                        } else {
                            WidgetUtils.schedule(context, BigWidgetJobService.class, GlobalConstants.JOB_ID_BIG_WIDGET, widgetId);
                        }
                    }
                    break;
            }
        }
    }

    public void updateAllBigWidgets(Context context) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Queries the ids placed for this provider class; because it uses getClass(), a subclass
        // would query its own widgets.
        ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        if (appWidgetIds != null && appWidgetIds.length > 0) {
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onEnabled(Context context) {
        Log.d(TAG, "Big Widget Provider was enabled");
        updateAllBigWidgets(context);
        // When any widget exists, onUpdate has already requested this same schedule.
        WidgetUtils.scheduleUpdate(context, GlobalConstants.BIG_WIDGET, GlobalConstants.WIDGET_TIME_TO_ALARM); // Schedule every 24h
    }

    @Override
    public void onDisabled(Context context) {
        Log.d(TAG, "All Big widget were disabled");
        WidgetUtils.clearUpdate(context, GlobalConstants.BIG_WIDGET);
    }

    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {

        // Invalid ids are skipped, and each valid one has its stored big-widget configuration
        // deleted.
        for(int appWidgetId : appWidgetIds) {
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                Log.d(TAG, "The widget " + appWidgetId + "was deleted");
                WidgetUtils.deleteAppWidgetConfiguration(GlobalConstants.BIG_WIDGET, appWidgetId);
            }
        }
    }
}
