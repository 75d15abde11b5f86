/*
 * Contract that asks for one permission. getSynchronousResult answers true at once when the
 * permission is already held. Otherwise the caller launches the Intent from createIntent, and
 * parseResult reads the grant results from the returned Intent.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class PermissionContract : ActivityResultContract<String, Boolean>() {
    override fun getSynchronousResult(
        context: Context,
        input: String,
    ): SyncResult<Boolean>? {
        // On a null result the caller goes on to launch the request Intent, so a denied permission
        // is never reported synchronously.
        val granted = ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED
        return if (granted) {
            SyncResult(true)
        } else {
            null
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Boolean {
        // A cancelled request, or a missing result Intent, counts as not granted.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // The array holds one entry per requested permission; here that is only one, so any()
        // reflects that single result.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }

    override fun createIntent(
        context: Context,
        input: String,
    ): Intent {
        return buildPermissionIntent(context, input)
    }

    fun buildPermissionIntent(
        context: Context,
        input: String,
    ): Intent {
        val permissions = arrayOf(input)
        // Wraps the single permission in an array so the multi-permission contract's request
        // Intent can be reused.
        return ActivityResultContracts.RequestMultiplePermissions().createIntent(context, permissions)
    }
}
