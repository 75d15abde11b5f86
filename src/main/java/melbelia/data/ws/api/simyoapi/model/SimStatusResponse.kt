package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.SimStatus

data class SimStatusResponse(
    @c_2("active_sim_button")
    val activeSimButton: Boolean? = null,
    @c_2("active_eSim_button")
    val activeESimButton: Boolean? = null,
    @c_2("mandatory_payment_eSim")
    val mandatoryPaymenteSim: Boolean? = null
): AppApiResponse<SimStatus>() {
    /**
     * The three flags are passed by position, so their order must match the SimStatus constructor.
     */
    override fun map(): SimStatus = SimStatus(
        activeSimButton,
        activeESimButton,
        mandatoryPaymenteSim
    )
}
