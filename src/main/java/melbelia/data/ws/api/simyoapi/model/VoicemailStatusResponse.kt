/*
 * Reduces the voicemail status to a Boolean: only an exact, case-sensitive ACTIVATED gives true.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse

data class VoicemailStatusResponse(
    val status: String,
) : AppApiResponse<Boolean>() {

    override fun map() = status == ACTIVATED

    companion object {
        const val ACTIVATED = "ACTIVATED"
    }
}
