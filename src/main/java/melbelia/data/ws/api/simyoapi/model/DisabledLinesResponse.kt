package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.DisabledLine

data class DisabledLinesResponse(
    @c_2("disabled_info") val disabledInfo: List<DisabledInfoResponse>
) : AppApiResponse<List<DisabledLine>>() {
    /**
     * Only activeTime and endTime may be null; the other fields are required.
     */
    data class DisabledInfoResponse(
        @c_2("msisdn") val msisdn: String,
        @c_2("active_time") val activeTime: Long?,
        @c_2("end_time") val endTime: Long?,
        @c_2("cycle_type") val cycleType: Int,
        @c_2("pay_type") val payType: String
    )

    /**
     * Copies every entry, in order, into a new list; an empty disabledInfo gives an empty list.
     */
    override fun map(): List<DisabledLine> {
        val list = ArrayList<DisabledLine>()
        for (info in disabledInfo) {
            list.add(
                DisabledLine(
                    info.msisdn,
                    info.activeTime,
                    info.endTime,
                    info.cycleType,
                    info.payType
                )
            )
        }
        return list
    }
}
