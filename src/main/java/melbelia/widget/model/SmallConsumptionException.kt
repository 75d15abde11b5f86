package melbelia.widget.model

import melbelia.R

import android.content.Context

/**
 * Specific exception for small consumption.
 *
 * Parses the raw error message once (lazily) to extract [errorCode] and build the
 * localized [displayMessage].
 */
class SmallConsumptionException(
    private val appContext: Context,
    override val message: String
) : Exception(message) {

    val errorCode: String? by lazy {
        Regex("""Code: (\d+)""").find(message)?.groupValues?.getOrNull(1)
    }

    val displayMessage: String by lazy {
        val resId = when {
            // Matches the other consumption exceptions but resolves to the _small string variants.
            message?.contains("GET_CONSUMPTIONS_BY_CYCLE") == true &&
                message.contains("Code: 713") -> R.string.widget_error_code_713_small
            message?.contains("Error: Fallo de conexión al servidor.") == true -> R.string.widget_error_server_failure_small
            else -> R.string.widget_error_small_consumption
        }

        // "000" stands in when the message has no numeric code.
        appContext.getString(resId, errorCode ?: "000")
    }
}
