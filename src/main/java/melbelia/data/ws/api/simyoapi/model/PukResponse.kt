package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Puk

data class PukResponse(
    @field:c_2("puk") val puk: String
) : AppApiResponse<Puk>() {

    /**
     * Wraps the non-null puk string unchanged in the Puk entity.
     */
    override fun map(): Puk {
        return Puk(puk)
    }
}
