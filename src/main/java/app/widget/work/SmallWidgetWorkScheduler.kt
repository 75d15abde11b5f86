/*
 * Registers with WorkManager a unique periodic job that runs WidgetSmallUpdateWorker every 12
 * hours, but only while the battery is not low.
 */
package app.widget.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import melbelia.widget.ui.workmanagers.WidgetSmallUpdateWorker

abstract class SmallWidgetWorkScheduler {
    companion object {

        @JvmStatic
        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .build()

            val request: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
                WidgetSmallUpdateWorker::class.java,
                12L, TimeUnit.HOURS
            ).setConstraints(constraints)
                .build()

            // KEEP leaves an already queued job named WidgetSmallUpdateWork as it is, so calling
            // schedule again does not restart its 12-hour period.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "WidgetSmallUpdateWork",
                    ExistingPeriodicWorkPolicy.KEEP, request
                )
        }
    }
}
