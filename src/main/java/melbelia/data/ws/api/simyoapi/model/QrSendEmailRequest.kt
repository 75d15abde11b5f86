package melbelia.data.ws.api.simyoapi.model

/**
 * Represents a Qr Code Send Email Request.
 */
data class QrSendEmailRequest(val msisdn: String)
