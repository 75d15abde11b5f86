package melbelia.widget.model

import melbelia.R

import android.content.Context

/**
 * Specific exception for consumption-related errors.
 *
 * Parses the raw error message once (lazily) to extract [errorCode] and build the
 * localized [displayMessage].
 */
class ConsumptionException(
    private val appContext: Context,
    override val message: String
) : Exception(message) {

    val errorCode: String? by lazy {
        // Only the first "Code:" occurrence is used.
        Regex("""Code: (\d+)""").find(message)?.groupValues?.getOrNull(1)
    }

    val displayMessage: String by lazy {
        val resId = when {
            // Both the operation name and the code must match, so a 713 from another operation
            // gets the generic message.
            message?.contains("GET_CONSUMPTIONS_BY_CYCLE") == true &&
                message.contains("Code: 713") -> R.string.widget_error_code_713
            message?.contains("Error: Fallo de conexión al servidor.") == true -> R.string.widget_error_server_failure
            else -> R.string.widget_error_consumption
        }

        // "000" fills the format argument when no "Code: n" is present; "Code: 713" supplies
        // "713".
        appContext.getString(resId, errorCode ?: "000")
    }
}
