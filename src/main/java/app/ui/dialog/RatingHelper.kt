package app.ui.dialog

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Cooldown of the app rating prompt: at most one prompt per period.
 */
object RatingHelper {
    private const val PREFS = "app_rating"
    private const val KEY_LAST_PROMPT = "last_rating_prompt"
    private val COOLDOWN_MILLIS = TimeUnit.DAYS.toMillis(30)

    /**
     * True when no prompt was shown within the cooldown; the prompt time is then recorded, so the
     * next check within the period returns false.
     */
    suspend fun checkElapsedTime(context: Context): Boolean = withContext(Dispatchers.IO) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val last = prefs.getLong(KEY_LAST_PROMPT, 0L)
        if (now - last >= COOLDOWN_MILLIS) {
            prefs.edit().putLong(KEY_LAST_PROMPT, now).apply()
            true
        } else {
            false
        }
    }
}
