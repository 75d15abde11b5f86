/*
 * Password-reset request body identified by document number and email.
 */
package melbelia.data.ws.api.utils.model

open class ResetPassRequest(
    val documentNumber: String,

    val email: String,
)
