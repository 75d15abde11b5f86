package melbelia.data.ws.api.utils.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ResetPass

open class ResetPassResponse(
    @c_2("message")
    val message: String,
) : AppApiResponse<ResetPass>() {

    /**
     * Copies only the message, so ResetPass gets nothing else from this response.
     */
    override fun map(): ResetPass {
        return ResetPass(
            message = message,
        )
    }
}
