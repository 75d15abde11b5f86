/*
 * Parses the SIM status reply and converts it to SimStatus through the map() override of
 * AppApiResponse.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.SimStatus

data class SimStatusResponse(
    @SerializedName("active_sim_button")
    val activeSimButton: Boolean? = null,
    @SerializedName("active_eSim_button")
    val activeESimButton: Boolean? = null,
    @SerializedName("mandatory_payment_eSim")
    val mandatoryPaymenteSim: Boolean? = null
): AppApiResponse<SimStatus>() {
    /**
     * Arguments are positional, so their order must match the SimStatus constructor; absent flags
     * stay null.
     */
    override fun map(): SimStatus = SimStatus(
        activeSimButton,
        activeESimButton,
        mandatoryPaymenteSim
    )
}
