/*
 * Forwards the consent Intent from an SMS Retriever broadcast to the constructor callback, but
 * only for a SUCCESS status; any other action, status or missing extra is silently ignored.
 */
package esim.verification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver(
    private val onConsentIntent: (Intent) -> Unit
) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent?.action) return

        val extras = intent?.extras
        // The safe cast gives null for an absent or non-Status extra, which ends handling.
        val statusObj = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status

        statusObj?.takeIf { it.statusCode == CommonStatusCodes.SUCCESS }?.let {
            val consent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
            consent?.let {
                onConsentIntent(it)
            }
        }
    }

}
