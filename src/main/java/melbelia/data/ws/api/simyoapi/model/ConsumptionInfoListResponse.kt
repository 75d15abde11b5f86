/*
 * Holds one consumption record decoded from JSON with snake_case keys. map() turns it into the
 * Consumptions.ConsumptionInfoList entity, converting the text codes into enum values.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Consumptions

data class ConsumptionInfoListResponse(
    val type: String? = null,
    @field:SerializedName("measure_unit") val measureUnit: String? = null,
    val date: String? = null,
    val duration: Long? = null,
    val charge: Float? = null,
    @field:SerializedName("cdr_type") val cdrType: String? = null,
    @field:SerializedName("other_number") val otherNumber: String? = null,
    val category: String? = null,
) : AppApiResponse<Consumptions.ConsumptionInfoList>() {

    /**
     * type and measureUnit must be present and must exactly match an enum constant, or !! or
     * valueOf throws. cdrType may be null but still throws on an unknown name. An unknown category
     * becomes null instead.
     */
    override fun map() = Consumptions.ConsumptionInfoList(
        type = type!!.let { Consumptions.ConsumptionsSourceType.valueOf(it) },
        measureUnit = measureUnit!!.let { Consumptions.ConsumptionsUnitType.valueOf(it) },
        date = date,
        duration = duration,
        charge = charge,
        cdrType = cdrType?.let { Consumptions.ConsumptionsCallType.valueOf(it) },
        otherNumber = otherNumber,
        category = category?.let { runCatching { Consumptions.ConsumptionsMessageCagetory.valueOf(it) }.getOrNull() },
    )
}
