/*
 * Turns the JSON profiles array into ExampleInfo entities.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ExampleInfo

data class ExampleInfoListResponse(
    @SerializedName("profiles")
    val examples: List<ExampleInfoResponse>
) : AppApiResponse<List<ExampleInfo>>() {

    override fun map(): List<ExampleInfo> {

        // Keeps the order of items, and an empty list maps to an empty list.
        return examples.map { it.map() }
    }
}
