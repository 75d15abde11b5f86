/*
 * Starts, stops and queries the SDK. start builds it with the context, the client credentials and
 * an adapter wrapping the given SdkMediator, then enables it. stop and isEnabled make static SDK
 * calls with only the context.
 */
package app.format

import android.content.Context
import com.zalrobex.weplansdk.WeplanSdk
import com.zalrobex.weplansdk.WeplanSdkCallback
import com.zalrobex.weplansdk.init.WeplanSdkException

object SdkController {

    fun start(context: Context, mediator: SdkMediator) {
        WeplanSdk.withContext(context)
            .withClientId("YOUR_CLIENT_ID")
            .withClientSecret("YOUR_CLIENT_SECRET")
            .listening(SdkCallbackAdapter(mediator))
            .enable()
    }

    fun stop(context: Context, mediator: SdkMediator) {
        WeplanSdk.disable(context)
    }

    fun isEnabled(context: Context): Boolean {
        val isEnabled = WeplanSdk.isEnabled(context)
        return isEnabled
    }

    /**
     * Receives the SDK's init and error callbacks and holds the mediator passed to start.
     */
    private class SdkCallbackAdapter(private val mediator: SdkMediator) :
        WeplanSdkCallback {

        override fun onSdkError(error: WeplanSdkException) {
        }

        override fun onSdkInit() {
        }
    }

    interface SdkMediator {
        fun setEnabled(enabled: Boolean)
        fun isActive(): Boolean
        fun getLevel(): Int
        fun setLevel(level: Int)
        fun isMuted(): Boolean
        fun setMuted(value: Boolean)
    }

    interface Callback2 {
        fun onComplete()
    }
}
