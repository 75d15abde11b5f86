/*
 * Keeps medium home-screen widget instances in sync with account data. onUpdate draws each given
 * id through WidgetViewUpdater.updateWidget, using the application's widgetUseCases and a
 * WidgetPrefs built on the application. onDeleted erases the per-id settings of removed instances.
 * onReceive turns a refresh broadcast, or an update broadcast carrying one valid id, into an
 * onUpdate call for just that id. Every entry point casts the application context to
 * AppApplication, so the app must run with that application class.
 */
package melbelia.widget.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.ui.dialog.LogLevel
import app.widget.WidgetViewUpdater
import app.widget2.WidgetPrefs
import melbelia.presentation.base.AppApplication

class MediumWidget : AppWidgetProvider() {

    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray
    ) {
        // The cast throws ClassCastException if the application object is not an AppApplication.
        val app = context.applicationContext as AppApplication
        val widgetUseCases = app.widgetUseCases
        val widgetPrefs = WidgetPrefs(app)

        // Each id is drawn on its own with the same use cases and prefs; an empty array draws
        // nothing.
        for (appWidgetId in appWidgetIds) {
            WidgetViewUpdater.updateWidget(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    widgetUseCases,
                    widgetPrefs
            )
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Settings are keyed by widget id, so removing them per deleted id leaves the settings of
        // other placed instances untouched.
        appWidgetIds.forEach { appWidgetId ->
            val app = context.applicationContext as AppApplication
            val widgetPrefs = WidgetPrefs(app)
            widgetPrefs.removeMisdn(appWidgetId)
            widgetPrefs.removePayType(appWidgetId)
            widgetPrefs.removeBillCycleType(appWidgetId)
            widgetPrefs.removeRegisterDate(appWidgetId)
            widgetPrefs.removePendingWidgetId(appWidgetId)
            widgetPrefs.removeSelectedTab(appWidgetId)
            widgetPrefs.removeWidgetData(appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class first dispatches the standard widget broadcasts to the overrides above;
        // the custom handling below runs after that.
        super.onReceive(context, intent)
        if (intent != null) {
            val mgr = AppWidgetManager.getInstance(context)
            mgr.getAppWidgetIds(ComponentName(context, MediumWidget::class.java))
            val app = context.applicationContext as AppApplication
            val widgetPrefs = WidgetPrefs(app)
            // Only the singular id extra is read, so a broadcast that carries just the plural id
            // list yields INVALID and is left to the base class.
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // A refresh action or an update action with a valid id redraws that single
                // instance; any other action triggers no update here.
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
