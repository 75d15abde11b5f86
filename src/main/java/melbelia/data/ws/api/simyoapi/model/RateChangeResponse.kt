package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.NewRateChange

/**
 * Represents a New Rate change response
 */
internal data class RateChangeResponse(
    @c_2("change_title")
    val changeTitle: String?,
    @c_2("change_message")
    val changeMessage: String?,
    @c_2("change_allowed")
    val changeAllowed: Boolean?
) : AppApiResponse<NewRateChange>() {

    /**
     * All three fields pass through as nullable. A missing change_allowed stays null rather than
     * defaulting to false.
     */
    override fun map(): NewRateChange {
        return NewRateChange(
            changeTitle,
            changeMessage,
            changeAllowed
        )
    }
}
