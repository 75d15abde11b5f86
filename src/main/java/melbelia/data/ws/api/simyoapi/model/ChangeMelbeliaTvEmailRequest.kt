/*
 * Request body pairing a new email with the PIN code; both may be null.
 */
package melbelia.data.ws.api.simyoapi.model

data class ChangeMelbeliaTvEmailRequest(
    val email: String?,
    val pin_code: String?
)
