/*
 * Request body that switches voicemail on or off; Gson writes the operation code under
 * operation_type.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class VoicemailStatusRequest(
    @SerializedName("operation_type")
    val operationType: String,
) {
    /**
     * true sends ADD, false sends DEL.
     */
    constructor(newStatus: Boolean) : this(if(newStatus) ACTIVATE else DEACTIVATE)

    companion object {
        const val DEACTIVATE = "DEL"
        const val ACTIVATE = "ADD"
    }
}
