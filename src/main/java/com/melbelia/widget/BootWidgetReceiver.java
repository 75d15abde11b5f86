/*
 * On boot completion, re-arms the daily refresh alarm for the big, small and bundle widget kinds
 * through WidgetUtils.setAlarmToUpdate, which schedules only when at least one widget of that kind
 * is placed.
 */
package com.melbelia.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melbelia.presentation.common.constants.GlobalConstants;

public class BootWidgetReceiver extends BroadcastReceiver {

    private static final String TAG = BootWidgetReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Set widget alarm to update...");

        if (intent != null) {
            String action = intent.getAction();
            // Other actions are ignored, and the null check keeps equals from being called on a
            // null action.
            if (action != null && action.equals(Intent.ACTION_BOOT_COMPLETED)) {

                // Retrieve AppWidget manager
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                //Set the alarm to update widget
                WidgetUtils.setAlarmToUpdate(context, appWidgetManager, GlobalConstants.BIG_WIDGET, 1000 * 60 * 60 * 24); //24H
                // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day, which fits in int before widening
                // to the long parameter.
                WidgetUtils.setAlarmToUpdate(context, appWidgetManager, GlobalConstants.SMALL_WIDGET, 1000 * 60 * 60 * 24); //24H
                WidgetUtils.setAlarmToUpdate(context, appWidgetManager, GlobalConstants.BUNDLE_WIDGET, 1000 * 60 * 60 * 24); //24H
            }
        }
    }
}
