/*
 * Receives SMS Retriever broadcasts and, when the reported status is success, passes the user
 * consent intent to the callback given at construction. The owner of this receiver decides what to
 * do with that intent.
 */
package app.pin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver(
    private val onConsentIntentReceived: (Intent) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any action other than the SMS retrieved action is ignored.
        if (intent == null || SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }

        val extras = intent.extras
        val status = extras?.let {
            // From API 33 the type-checked getParcelable overload is used; older versions fall
            // back to the deprecated untyped form, and the same split is repeated for the consent
            // intent below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    SmsRetriever.EXTRA_STATUS,
                    Status::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
            }
        }

        // Only SUCCESS is acted on; missing extras, a missing status or any other status code ends
        // the call without notifying anyone.
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val consentIntent = extras?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    }
                }

                // The callback is not invoked when the success broadcast carries no consent
                // intent.
                if (consentIntent != null) {
                    onConsentIntentReceived(consentIntent)
                }
            }
        }
    }
}
