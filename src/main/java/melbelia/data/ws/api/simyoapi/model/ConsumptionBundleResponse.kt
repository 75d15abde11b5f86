/*
 * Describes one consumption bundle as read from the API and converts it in map() to a
 * ConsumptionBundle entity. Most fields pass straight through, the nested rollover and roaming
 * responses are converted by their own map() calls, and the type strings become enum constants.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ConsumptionBundle
import melbelia.entity.Type
import melbelia.entity.UnitType

data class ConsumptionBundleResponse(
    @SerializedName("expire_time") val expireTime: String? = null,
    @SerializedName("group_name") val groupName: String? = null,
    val improvable: Boolean? = null,
    val leftover: Long? = null,
    val limit: Long? = null,
    val price: Double? = null,
    @SerializedName("product_id") val productID: String? = null,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("rollover_list") val rolloverList: List<RolloverListResponse>? = null,
    val speed: String? = null,
    val spent: Long? = null,
    val type: String? = null,
    @SerializedName("unit_type") val unitType: String? = null,
    val unlimited: Boolean? = false,
    @SerializedName("roaming") val roaming: RoamingResponse? = null,
    @SerializedName("product_detail") val productDetail: ProductDetail? = null
) : AppApiResponse<ConsumptionBundle>() {

    /**
     * Type.valueOf and UnitType.valueOf need the string to match a constant name exactly,
     * including case, and any other value throws IllegalArgumentException. A null string leaves
     * the field null.
     */
    override fun map() = ConsumptionBundle(
        expireTime = expireTime,
        improvable = improvable,
        leftover = leftover,
        limit = limit,
        price = price,
        productID = productID,
        productName = productName,
        rolloverList = rolloverList?.map { it.map() },
        speed = speed,
        spent = spent,
        type = type?.let { Type.valueOf(it) },
        unitType = unitType?.let { UnitType.valueOf(it) },
        unlimited = unlimited,
        roaming = roaming?.map(),
        productDetail = productDetail
    )
}
