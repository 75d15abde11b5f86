/*
 * Receives widget broadcasts for the small widget and turns each update or reload request into a
 * per-widget background refresh. Below Android O the refresh goes to SmallWidgetService. From O on
 * it is scheduled as SmallWidgetJobService under JOB_ID_SMALL_WIDGET. onUpdate also reschedules
 * the periodic alarm. onEnabled and onDisabled set and clear that alarm, and onDeleted clears each
 * removed widget's stored configuration.
 */
package com.melbelia.widget.small;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.service.SmallWidgetJobService;
import com.melbelia.presentation.common.service.SmallWidgetService;
import com.melbelia.widget.WidgetUtils;

public class SmallWidgetProvider extends AppWidgetProvider {

    private static final String TAG = "SmallWidgetProvider";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        // A null id array returns before anything else, so the alarm is not rescheduled either.
        if (ids == null) return;

        // Reschedule the periodic update every 24 hours
        WidgetUtils.scheduleUpdate(context, GlobalConstants.SMALL_WIDGET, GlobalConstants.WIDGET_TIME_TO_ALARM);

        // Each widget id gets its own service launch or job request, so refreshes are started one
        // per widget.
        for (int appWidgetId : ids) {
            Log.d(TAG, "PROVIDER onUpdate --> SMALL_WIDGET_ID: " + appWidgetId);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //launch WidgetService to update Widget
                WidgetUtils.launchService(context, SmallWidgetService.class, appWidgetId);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //launch WidgetJobService to update Widget
                WidgetUtils.schedule(context, SmallWidgetJobService.class, GlobalConstants.JOB_ID_SMALL_WIDGET, appWidgetId);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling the superclass first lets AppWidgetProvider dispatch the standard widget
        // broadcasts to onUpdate, onEnabled, onDisabled and onDeleted, before the custom actions
        // below are checked.
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (action != null) {
            Log.d(TAG," ");
            Log.d(TAG, "PROVIDER onReceive --> ACTION: " + action);

            // Reload-button broadcast: refreshes only the widget named in the extra, and does not
            // touch the alarm.
            if (action.equals("automaticWidgetSyncButtonClick")) {
                Log.d(TAG, "CLICK ON SMALL_WIDGET: onReceive --> INTENT:" + intent.toString());

                int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                // An intent without the widget id extra yields INVALID_APPWIDGET_ID and is
                // ignored.
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    //Detect click on Reload button to launch a Update widget
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        //launch WidgetService to update Widget
                        WidgetUtils.launchService(context, SmallWidgetService.class, appWidgetId);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //launch WidgetJobService to update Widget
                        WidgetUtils.schedule(context, SmallWidgetJobService.class, GlobalConstants.JOB_ID_SMALL_WIDGET, appWidgetId);
                    }
                }
            } else if (action.equals("com.melbelia.widget.UPDATE_WIDGET")) {
                //Update Widget
                Log.d(TAG, "SMALL_WIDGET UPDATE: Launch PROVIDER-onUpdate --> INTENT:" + intent.toString());
                // Broadcast with the update action: refreshes every small widget through onUpdate,
                // which also reschedules the alarm.
                updateAllSmallWidgets(context);
            }
        }
    }

    public void updateAllSmallWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Asks the manager for the ids of every instance bound to this provider class in this
        // package.
        int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));

        // With no widgets placed, onUpdate is skipped, so neither refreshes nor an alarm
        // reschedule happen through this path.
        if (widgetIds != null && widgetIds.length > 0) {
            onUpdate(context, appWidgetManager, widgetIds);
        }
    }

    @Override
    public void onEnabled(Context context) {
        Log.d(TAG, "Small Widget Provider was enabled");
        // When widgets exist, updateAllSmallWidgets already schedules the alarm through onUpdate;
        // the call below schedules it even when no ids were found.
        updateAllSmallWidgets(context);
        WidgetUtils.scheduleUpdate(context, GlobalConstants.SMALL_WIDGET, GlobalConstants.WIDGET_TIME_TO_ALARM);
    }

    @Override
    public void onDisabled(Context context) {
        Log.d(TAG, "All Small widget were disabled");
        // Runs once the last small widget is removed; clears the periodic update for the small
        // widget type.
        WidgetUtils.clearUpdate(context, GlobalConstants.SMALL_WIDGET);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Invalid ids are skipped; for each other id the stored configuration is cleared
            // through WidgetUtils.
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                Log.d(TAG, "The widget " + appWidgetId + " was deleted");
                WidgetUtils.deleteAppWidgetConfiguration(GlobalConstants.SMALL_WIDGET, appWidgetId);
            }
        }
    }

}
