/*
 * Request body whose unannotated property serializes under its own name, qr_url.
 */
package melbelia.data.ws.api.simyoapi.model

data class QrRequest(val qr_url: String)
