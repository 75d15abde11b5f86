/*
 * Background WorkManager task that redraws every placed small widget by passing all of its ids to
 * a fresh SmallWidget's onUpdate.
 */
package melbelia.widget.ui.workmanagers

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import melbelia.widget.ui.SmallWidget

class WidgetSmallUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val context = applicationContext
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, SmallWidget::class.java))

        if (ids.isNotEmpty()) {
            val widget = SmallWidget()
            widget.onUpdate(context, appWidgetManager, ids)
        }

        // Success is returned even when no widget is placed, so the task is not retried.
        return Result.success()
    }
}
