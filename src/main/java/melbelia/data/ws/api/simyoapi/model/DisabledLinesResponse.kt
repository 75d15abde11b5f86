/*
 * Parses the disabled_info array of disabled lines and maps each entry to a DisabledLine entity.
 * The nested class only mirrors the JSON shape, and map() performs the whole conversion.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.DisabledLine

data class DisabledLinesResponse(
    @SerializedName("disabled_info") val disabledInfo: List<DisabledInfoResponse>
) : AppApiResponse<List<DisabledLine>>() {
    /**
     * Describes one disabled line as it appears in JSON; activeTime and endTime are nullable,
     * while the other fields are declared non-nullable.
     */
    data class DisabledInfoResponse(
        @SerializedName("msisdn") val msisdn: String,
        @SerializedName("active_time") val activeTime: Long?,
        @SerializedName("end_time") val endTime: Long?,
        @SerializedName("cycle_type") val cycleType: Int,
        @SerializedName("pay_type") val payType: String
    )

    /**
     * Copies each entry's fields in constructor order into a DisabledLine and keeps the source
     * order. An empty disabledInfo gives an empty list.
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
