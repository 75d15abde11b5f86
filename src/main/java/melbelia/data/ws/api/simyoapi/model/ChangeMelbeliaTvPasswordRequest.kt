/*
 * Request body carrying a new password together with the PIN code, both required.
 */
package melbelia.data.ws.api.simyoapi.model

data class ChangeMelbeliaTvPasswordRequest(
    val password: String,
    val pin_code: String
)
