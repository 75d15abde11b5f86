package melbelia.widget.model

import melbelia.R

import android.content.Context

/**
 * Specific exception for medium consumption.
 *
 * Parses the raw error message once (lazily) to extract [errorCode] and build the
 * localized [displayMessage].
 */
class MediumConsumptionException(
    private val appContext: Context,
    override val message: String
) : Exception(message) {

    val errorCode: String? by lazy {
        Regex("""Code: (\d+)""").find(message)?.groupValues?.getOrNull(1)
    }

    val displayMessage: String by lazy {
        val resId = when {
            // A 713 counts only for GET_CONSUMPTIONS_BY_CYCLE and uses the medium variant of each
            // string.
            message?.contains("GET_CONSUMPTIONS_BY_CYCLE") == true &&
                message.contains("Code: 713") -> R.string.widget_error_code_713_medium
            message?.contains("Error: Fallo de conexión al servidor.") == true -> R.string.widget_error_server_failure_medium
            else -> R.string.widget_error_medium_consumption
        }

        // Without a "Code: n" in the message, the string shows "000".
        appContext.getString(resId, errorCode ?: "000")
    }
}
