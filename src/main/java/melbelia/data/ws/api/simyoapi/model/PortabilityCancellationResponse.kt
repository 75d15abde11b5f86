/*
 * Holds a cancellation reply whose only field may be null; its JSON key is camelCase, not
 * cancellation_id.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class PortabilityCancellationResponse(
    @SerializedName("cancellationId")
    val cancellationId: String?,
)
