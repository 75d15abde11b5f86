/*
 * Keeps small home-screen widget instances in sync with account data. onUpdate draws each given id
 * through updateWidgetContent, using the application's widgetUseCases and a WidgetPrefs built on
 * the application. onDeleted erases every per-id setting that the configuration screen writes,
 * plus the pending flag and the stored widget data. onReceive turns a refresh broadcast, or an
 * update broadcast carrying one valid id, into an onUpdate call for that single id.
 */
package melbelia.widget.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.ui.dialog.LogLevel
import app.widget2.WidgetPrefs
import melbelia.presentation.base.AppApplication
import app.widget.updateWidgetContent

class SmallWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The cast throws ClassCastException if the application object is not an AppApplication.
        val app = context.applicationContext as AppApplication
        val widgetUseCases = app.widgetUseCases
        val widgetPrefs = WidgetPrefs(app)

        // Each id is drawn on its own; an empty array draws nothing.
        for (appWidgetId in appWidgetIds) {
            updateWidgetContent(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    widgetUseCases,
                    widgetPrefs
            )
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Removal is keyed by widget id, so other placed instances keep their settings.
        appWidgetIds.forEach { appWidgetId ->
            val app = context.applicationContext as AppApplication
            val widgetPrefs = WidgetPrefs(app)
            widgetPrefs.removeMisdn(appWidgetId)
            widgetPrefs.removePayType(appWidgetId)
            widgetPrefs.removeBillCycleType(appWidgetId)
            widgetPrefs.removeRegisterDate(appWidgetId)
            widgetPrefs.removeSubscriberId(appWidgetId)
            widgetPrefs.removeState(appWidgetId)
            widgetPrefs.removeStreet(appWidgetId)
            widgetPrefs.removeProductName(appWidgetId)
            widgetPrefs.removeProductId(appWidgetId)
            widgetPrefs.removeIsAdditional(appWidgetId)
            widgetPrefs.removePendingWidgetId(appWidgetId)
            widgetPrefs.removeWidgetData(appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class first dispatches the standard widget broadcasts, such as update and
        // deleted, to the overrides above.
        super.onReceive(context, intent)
        if (intent != null) {
            val mgr = AppWidgetManager.getInstance(context)

            // Only the singular id extra is read; a broadcast carrying just the plural id list
            // yields INVALID and is left to the base class.
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // A refresh action or an update action with a valid id redraws only that instance;
                // other actions cause no redraw.
                when (intent.action) {
                    "melbelia.widget.ui.REFRESH_WIDGET", AppWidgetManager.ACTION_APPWIDGET_UPDATE  -> {
                        onUpdate(context, mgr, intArrayOf(appWidgetId))
                    }
                    else -> {
                        LogLevel.VERBOSE
                    }
                }
            }
        }
    }
}
