/*
 * Base contract for launching an activity: build an Intent from input, then parse the returned
 * code and Intent into output.
 */
package contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    /**
     * Returning null means no shortcut answer exists, so the caller must launch the Intent.
     */
    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? {
        return null
    }

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class SyncResult<T>(val value: T)
}
