/*
 * Listens for the SMS Retriever broadcast and, only when its status is SUCCESS and a consent
 * Intent is attached, hands that Intent to the callback given at construction. Any other broadcast
 * is dropped silently.
 */
package app.injection.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver(
    private val onConsentIntentReceived: (Intent) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return

        // A missing or non-Status extra becomes null and so fails the SUCCESS check below.
        @Suppress("DEPRECATION")
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        if (status?.statusCode != CommonStatusCodes.SUCCESS) {
            return
        }

        @Suppress("DEPRECATION")
        val consentIntent = intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
        if (consentIntent == null) {
            return
        }

        onConsentIntentReceived(consentIntent)
    }
}
