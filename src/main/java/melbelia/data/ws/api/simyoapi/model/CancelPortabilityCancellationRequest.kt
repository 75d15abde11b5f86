/*
 * Request body that sends only the msisdn, under that same key.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class CancelPortabilityCancellationRequest(
    @SerializedName("msisdn") val msisdn: String
)
