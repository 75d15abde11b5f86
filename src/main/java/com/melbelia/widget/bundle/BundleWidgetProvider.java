package com.melbelia.widget.bundle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.melbelia.R;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.widget.WidgetUtils;

import java.util.Date;

/**
 * Starts widget refreshes: pushes a loading layout whose adapter intent makes
 * BundleRemoteViewService load data.
 */
public class BundleWidgetProvider extends AppWidgetProvider{

    public static final String EXTRA_ITEM = "com.example.android.stackwidget.EXTRA_ITEM";
    private static final String TAG = "BundleWidgetProvider";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Null ids skip scheduling and refresh, but super still runs. The daily update is
        // rescheduled on every onUpdate.
        if (appWidgetIds != null) {
            WidgetUtils.scheduleUpdate(context, GlobalConstants.BUNDLE_WIDGET, AlarmManager.INTERVAL_DAY);
            for (int widgetId : appWidgetIds) {
                Log.d(TAG, "PROVIDER onUpdate --> BUNDLE_WIDGET_ID: "+widgetId);
                updateWidget(context, configureWidgetViews(context, widgetId), widgetId);
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called first so AppWidgetProvider still dispatches the standard widget broadcasts to
        // onUpdate, onEnabled and onDisabled.
        super.onReceive(context, intent);
        String action = intent.getAction();

        if (action!=null) {
            Log.d(TAG, " ");
            Log.d(TAG, "PROVIDER onReceive --> ACTION : " + action);
            // The three click actions refresh only the widget named in the extra, and a missing id
            // is ignored. UPDATE_WIDGET refreshes every instance.
            switch (action) {
                case "com.melbelia.widget.DATA_FILTER":
                case "com.melbelia.widget.VOICE_FILTER":
                case "automaticWidgetSyncButtonClick":
                    Log.d(TAG, "CLICK ON BUNDLE_WIDGET: Launch Service to Refresh --> INTENT:" + intent.toString());
                    int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                    if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                        updateWidget(context, configureWidgetViews(context, widgetId), widgetId);
                    }
                    break;
                case "com.melbelia.widget.UPDATE_WIDGET":
                    Log.d(TAG, "BUNDLE_WIDGETS UPDATE: Launch PROVIDER-onUpdate --> INTENT:" + intent.toString());
                    updateAllBundleWidgets(context);
                    break;
                default:break;
            }

        }
    }

    /**
     * Looks up all instances of this provider class. With none, nothing is updated.
     */
    public void updateAllBundleWidgets(Context context){
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context.getPackageName(),
                                                    this.getClass().getName());
        int[] bundleWidgetIds = mgr.getAppWidgetIds(cn);
        if (bundleWidgetIds != null && bundleWidgetIds.length>0 ) {
            this.onUpdate(context, mgr, bundleWidgetIds);
        }
    }

    @Override
    public void onEnabled(Context context) {
        Log.d(TAG, "Bundle Widget Provider was enabled");
        updateAllBundleWidgets(context);
        WidgetUtils.scheduleUpdate(context, GlobalConstants.BUNDLE_WIDGET, AlarmManager.INTERVAL_DAY);



    }

    @Override
    public void onDisabled(Context context) {
        Log.d(TAG, "The Bundle widget was disabled");

        WidgetUtils.clearUpdate(context, GlobalConstants.BUNDLE_WIDGET);
    }

    private RemoteViews configureWidgetViews(Context context, int widgetId) {
        // Construct the RemoteViews object
        RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_bundle);

        // Bind the collection to the RemoteViews service
        widgetViews.setRemoteAdapter(R.id.stack_view, getAdapterIntent(context, widgetId));

        // The empty view is displayed when the collection has no items.
        // It should be a sibling of the collection view.
        widgetViews.setEmptyView(R.id.stack_view, R.id.empty_view);


        // Shown in empty_view until the service pushes loaded data or an error.
        widgetViews.setTextViewText(R.id.empty_view, context.getString(R.string.loading_message));

        // Clicks on collection items send a sync broadcast back to this provider.
        widgetViews.setPendingIntentTemplate(R.id.stack_view, getClickIntent(context, widgetId));

        return widgetViews;
    }

    private void updateWidget(Context context, RemoteViews widgetViews, int widgetId) {
        // Instruct the widget manager to update the widget
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        widgetManager.updateAppWidget(widgetId, widgetViews);
    }

    /**
     * Returns an intent to be used to load the RemoteViews adapter for the stack
     * widget. The RemoteViews adaptor points the widget to a background service
     * which provides the remote views on-demand (rather than in a batch).
     */
    private Intent getAdapterIntent(Context context, int widgetId) {
        Intent intent = new Intent(context, BundleRemoteViewService.class);
        // Add the widget ID to the intent extras.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The timestamp makes each adapter intent's URI unique. RemoteViewsService keys factories
        // by intent filter equality, so each refresh gets a new factory, presenter and data load.
        intent.putExtra("random", (new Date()).getTime());
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        return intent;
    }

    /**
     * Returns a pending intent to be used as the onClick intent for the stack
     * widget. The pending intent broadcasts a sync click for the given widget
     * back to this provider.
     */
    private PendingIntent getClickIntent(Context context, int widgetId) {
        Intent baseIntent = new Intent(context, BundleWidgetProvider.class);
        baseIntent.setAction("automaticWidgetSyncButtonClick");
        baseIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Extras do not count in filter equality, but the URI does. Because all widgets share the
        // same request code, this keeps each widget's PendingIntent apart so FLAG_UPDATE_CURRENT
        // does not overwrite another widget's id.
        baseIntent.setData(Uri.parse(baseIntent.toUri(Intent.URI_INTENT_SCHEME)));

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                GlobalConstants.BUNDLE_WIDGET, baseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
