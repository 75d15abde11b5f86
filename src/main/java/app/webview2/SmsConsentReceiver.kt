/*
 * Listens for SMS Retriever broadcasts and, when the status extra reports success, passes the
 * consent Intent found in the extras to the callback given at construction.
 */
package app.webview2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver(
    private val onConsentIntentReceived: (Intent)->Unit
): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with any other action, or a null intent, are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent?.action) return

        val extras = intent.extras
        (extras?.get(SmsRetriever.EXTRA_STATUS) as? Status).let { status ->
            if (status != null) {
                // Only SUCCESS is handled. Any other status code, a missing status, or a missing
                // consent Intent ends the call without invoking the callback.
                when(status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let { intent ->
                            onConsentIntentReceived(intent)
                        }
                    }
                }
            }
        }
    }
}
