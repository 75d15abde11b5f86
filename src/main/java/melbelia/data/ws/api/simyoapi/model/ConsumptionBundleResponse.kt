package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ConsumptionBundle
import melbelia.entity.Type
import melbelia.entity.UnitType

/**
 * unlimited defaults to false, not null like the other fields.
 */
data class ConsumptionBundleResponse(
    @c_2("expire_time") val expireTime: String? = null,
    @c_2("group_name") val groupName: String? = null,
    val improvable: Boolean? = null,
    val leftover: Long? = null,
    val limit: Long? = null,
    val price: Double? = null,
    @c_2("product_id") val productID: String? = null,
    @c_2("product_name") val productName: String? = null,
    @c_2("rollover_list") val rolloverList: List<RolloverListResponse>? = null,
    val speed: String? = null,
    val spent: Long? = null,
    val type: String? = null,
    @c_2("unit_type") val unitType: String? = null,
    val unlimited: Boolean? = false,
    @c_2("roaming") val roaming: RoamingResponse? = null,
    @c_2("product_detail") val productDetail: ProductDetail? = null
) : AppApiResponse<ConsumptionBundle>() {

    /**
     * type and unitType go through valueOf, which throws for any string that is not an exact
     * constant name, failing the whole mapping; null stays null.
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
