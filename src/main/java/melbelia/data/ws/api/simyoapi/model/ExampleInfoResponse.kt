package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ExampleInfo

data class ExampleInfoResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String
) : AppApiResponse<ExampleInfo>() {
    override fun map(): ExampleInfo {
        return ExampleInfo(id = id, name = name)
    }
}
