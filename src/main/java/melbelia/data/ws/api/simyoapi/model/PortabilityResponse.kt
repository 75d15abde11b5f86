/*
 * Describes one portability entry for a phone number; every field is nullable, so callers must
 * check each one, including cancellable, before use.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class PortabilityResponse(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("portability_id")
    val portabilityId: String?,
    @SerializedName("cancellation_id")
    val cancellationId: String?,
    @SerializedName("cancellable")
    val cancellable: Boolean?,
)
