/*
 * Acts as the widget's AppWidgetProvider. onUpdate renders each given id through WidgetRenderer,
 * passing the application's widget use cases and a WidgetPrefs. onDeleted clears the stored values
 * of removed ids. onReceive sends refresh, item-click and tab-click broadcasts that carry one
 * widget id to an onUpdate for that id; a tab click stores the chosen tab first.
 */
package melbelia.widget.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.ui.dialog.LogLevel
import app.widget.WidgetRenderer
import app.widget2.WidgetPrefs
import melbelia.presentation.base.AppApplication

class Widget: AppWidgetProvider() {

    /**
     * Makes one renderer call per id, and every call shares the same use cases and prefs instance.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val app = context.applicationContext as AppApplication
        val widgetUsesCases = app.widgetUseCases
        val prefs = WidgetPrefs(app)

        appWidgetIds.forEach { appWidgetId ->
            WidgetRenderer.updateWidget(
                context,
                appWidgetManager,
                appWidgetId,
                widgetUsesCases,
                prefs
            )
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // For each removed id this clears the account fields, the pending flag, the selected tab
        // and the cached widget data.
        appWidgetIds.forEach { widgetId ->
            val mApp = context.applicationContext as AppApplication

            val prefs = WidgetPrefs(mApp)
            prefs.removeMisdn(widgetId)
            prefs.removePayType(widgetId)
            prefs.removeBillCycleType(widgetId)
            prefs.removeRegisterDate(widgetId)
            prefs.removePendingWidgetId(widgetId)
            prefs.removeSelectedTab(widgetId)
            prefs.removeWidgetData(widgetId)

        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super handles the standard widget broadcasts. The code below acts only on intents that
        // carry a single EXTRA_APPWIDGET_ID.
        super.onReceive(context, intent)
        intent?.let {

            val appWidgetManager = AppWidgetManager.getInstance(context)
                     val appWidgetIds = appWidgetManager.getAppWidgetIds(
                        ComponentName(
                            context,
                            Widget::class.java
                        )
                    )
                    val mApp = context.applicationContext as AppApplication


                    val prefs = WidgetPrefs(mApp)
                    val appWidgetId =intent!!.getIntExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID
                    )
                    // Intents without a single id extra stop here and cause no extra update.
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                        when (intent.action) {
                            "melbelia.widget.ui.REFRESH_WIDGET",
                            AppWidgetManager.ACTION_APPWIDGET_UPDATE           -> {
                                onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
                            }
                            "widget_intent_on_item_click"                        -> {
                                val dataPosition = intent.getIntExtra(
                                    "widget_intent_on_item_click_position",
                                    -1
                                )
                                // A missing position reads as -1 and is ignored. Any other
                                // position only triggers a re-render, and its value is not used.
                                if (dataPosition != -1) {
                                    onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
                                }
                            }
                            "melbelia.widget.ui.TAB_CLICKED"            -> {
                                // A missing tabIndex extra falls back to 1. Storing it before
                                // onUpdate lets the render read the new tab.
                                val tabIndex = intent.getIntExtra("tabIndex", 1)
                                prefs.setSelectedTab(appWidgetId, tabIndex)
                                onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
                            }
                            else -> {
                                // Any other action causes no update.
                                LogLevel.VERBOSE
                            }

                        }
                    }

        }
    }
}
