/*
 * Reads the server's message field and turns it into a ResetPass entity through map().
 */
package melbelia.data.ws.api.utils.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ResetPass

open class ResetPassResponse(
    @SerializedName("message")
    val message: String,
) : AppApiResponse<ResetPass>() {

    /**
     * Copies the message unchanged.
     */
    override fun map(): ResetPass {
        return ResetPass(
            message = message,
        )
    }
}
