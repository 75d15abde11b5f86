/*
 * Request body carrying a new parental PIN together with the PIN code, both required.
 */
package melbelia.data.ws.api.simyoapi.model

data class ChangeMelbeliaTvParentalPinRequest(
    val parental_pin: String,
    val pin_code: String
)
