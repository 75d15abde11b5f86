/*
 * Listens for the SMS Retriever broadcast and hands its consent intent to the callback given at
 * construction, so the host can start the user consent prompt. Any other action, a status other
 * than success, or a missing consent intent is ignored.
 */
package app.verification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver
    (private val onConsentIntentReceived: (Intent) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val smsRetrieverStatus =
                extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            // A missing or wrongly typed status gives null here, so the broadcast is dropped.
            if (smsRetrieverStatus?.statusCode == CommonStatusCodes.SUCCESS) {
                val consentIntent =
                    extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                if (consentIntent != null) {
                    onConsentIntentReceived.invoke(consentIntent)
                    return
                }

            }
        }
    }
}
