package scheduling

import execution.RunnableScheduler
import java.util.concurrent.TimeUnit
import jobs.Launcher
import jobs.Token

class TimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: Launcher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    /**
     * Each token maps to its posted runnable so cancel can remove exactly that callback.
     */
    private val scheduledTokens = LinkedHashMap<Token, Runnable>()
    private val lock = Any()

    fun cancel(token: Token) {
        // Only map access is locked; removeCallbacks runs outside the lock. An unknown or already
        // cancelled token returns early.
        val runnable = synchronized(lock) {
            scheduledTokens.remove(token)
        } ?: return
        runnableScheduler.removeCallbacks(runnable)
    }

    fun schedule(token: Token) {
        val runnable = Runnable {
            launcher.launch(token, 3)
        }
        synchronized(lock) {
            scheduledTokens.put(token, runnable)
        }
        runnableScheduler.postDelayed(timeoutMillis, runnable)
    }
}
