/*
 * Contract whose input Intent is launched unchanged; createIntent hands off to passThrough, which
 * returns the same Intent, and parseResult wraps the result code and returned Intent without
 * reading them.
 */
package contract

import android.content.Context
import android.content.Intent
import app.activityresult.ActivityResult

class PassThroughContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(
        context: Context,
        input: Intent,
    ): Intent {
        return passThrough(context, input)
    }

    fun passThrough(
        context: Context,
        input: Intent,
    ): Intent {
        return input
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ActivityResult {
        // The Intent may be null and is stored as given.
        return ActivityResult(resultCode, intent)
    }
    companion object {
    }
}
