/*
 * Reads a PUK from the "puk" JSON field and maps it to the Puk entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Puk

data class PukResponse(
    @field:SerializedName("puk") val puk: String
) : AppApiResponse<Puk>() {

    override fun map(): Puk {
        return Puk(puk)
    }
}
