/*
 * Arms a delayed launch for each work token: schedule posts a runnable that calls the launcher
 * after timeoutMillis (90 minutes by default), and cancel removes it. The map, guarded by lock,
 * lets cancel find the runnable to withdraw.
 */
package scheduling

import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit
import androidx.work.impl.WorkLauncher
import androidx.work.impl.StartStopToken

class TimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    /**
     * Shared by both methods; every access is inside synchronized(lock).
     */
    private val scheduledTokens = LinkedHashMap<StartStopToken, Runnable>()
    private val lock = Any()

    fun cancel(token: StartStopToken) {
        // An unknown or already-cancelled token returns early without touching the scheduler.
        val runnable = synchronized(lock) {
            scheduledTokens.remove(token)
        } ?: return
        // Called outside the lock, so the runnable may have started just before removal.
        runnableScheduler.removeCallbacks(runnable)
    }

    fun schedule(token: StartStopToken) {
        val runnable = Runnable {
            launcher.launch(token, 3)
        }
        synchronized(lock) {
            scheduledTokens.put(token, runnable)
        }
        // Posted after the map entry is stored, so a cancel that comes later finds the runnable.
        runnableScheduler.postDelayed(timeoutMillis, runnable)
    }
}
