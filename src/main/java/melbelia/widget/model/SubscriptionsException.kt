package melbelia.widget.model

import melbelia.R

import android.content.Context

/**
 * context stays referenced by the lazy initializer until displayMessage is first read.
 */
class SubscriptionsException(context: Context, message: String) : Exception(message) {

    /**
     * Extracts the error code (e.g. "713")
     * Lazily initialized: it will be extracted only when first accessed.
     */
    val errorCode: String? by lazy {
        // message here is the nullable Throwable.message, hence the let.
        message?.let {
            Regex("""Code: (\d+)""").find(it)?.groupValues?.getOrNull(1)
        }
    }

    /**
     * A friendly message to display in the UI using the given context.
     * Lazily initialized: computed only when first accessed.
     */
    val displayMessage: String by lazy {
        val resId = when {
            // Only a GET_SUBSCRIPTIONS 713 maps here, and it shares its strings with
            // ConsumptionException.
            message?.contains("GET_SUBSCRIPTIONS") == true && message.contains("Code: 713") ->
                R.string.widget_error_code_713

            message?.contains("Error: Fallo de conexión al servidor.") == true ->
                R.string.widget_error_server_failure

            else ->
                R.string.widget_error_consumption
        }

        context.getString(resId, errorCode ?: "000")
    }
}
