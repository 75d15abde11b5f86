/*
 * Carries the server's answer about a rate change, with Gson reading snake_case keys such as
 * change_allowed, and map() copies the three nullable fields unchanged into NewRateChange.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.NewRateChange

/**
 * Represents a New Rate change response
 */
data class RateChangeResponse(
    @SerializedName("change_title")
    val changeTitle: String?,
    @SerializedName("change_message")
    val changeMessage: String?,
    @SerializedName("change_allowed")
    val changeAllowed: Boolean?
) : AppApiResponse<NewRateChange>() {

    override fun map(): NewRateChange {
        // Arguments are positional, so the order title, message, allowed must follow the
        // NewRateChange constructor.
        return NewRateChange(
            changeTitle,
            changeMessage,
            changeAllowed
        )
    }
}
