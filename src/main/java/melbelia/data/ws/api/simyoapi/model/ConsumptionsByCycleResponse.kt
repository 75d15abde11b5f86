package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ConsumptionsByCycle

/**
 * additional defaults to false, while every other field defaults to null.
 */
data class ConsumptionsByCycleResponse(
    @field:c_2("additional_consumption") val additionalConsumption: AdditionalConsumptionResponse? = null,
    @field:c_2("additional_roaming_consumption")
    val additionalRoamingConsumption: AdditionalConsumptionResponse? = null,
    val balance: Double? = null,
    @field:c_2("charge_total_bundles") val chargeTotalBundles: Double? = null,
    @field:c_2("complete_balance") val completeBalance: CompleteBalanceResponse? = null,
    @field:c_2("end_date") val endDate: String? = null,
    @field:c_2("extra_bundles") val extraBundles: ExtraBundlesResponse? = null,
    @field:c_2("product_description") val productDescription: String? = null,
    @field:c_2("additional") val additional: Boolean? = false,
    @field:c_2("product_name") val productName: String? = null,
    @field:c_2("renewal_price") val renewalPrice: Double? = null,
    @field:c_2("rate_bundles") val rateBundles: RateBundlesResponse? = null,
    @field:c_2("start_date") val startDate: String? = null,
    @field:c_2("rate_changed") val rateChanged: Boolean? = null,
    @field:c_2("product_detail") val productDetail: ProductDetail? = null,
    @field:c_2("product_detail_netflix") val productDetailNetflix: ProductDetail? = null,
) : AppApiResponse<ConsumptionsByCycle>() {

    /**
     * A missing balance becomes 0.0, so the entity's balance is never null; every other field
     * stays nullable. productDetail and productDetailNetflix pass through unmapped, while the
     * other nested responses go through their own map().
     */
    override fun map(): ConsumptionsByCycle = ConsumptionsByCycle(
        additionalConsumption = additionalConsumption?.map(),
        additionalRoamingConsumption = additionalRoamingConsumption?.map(),
        balance = balance ?: 0.0,
        chargeTotalBundles = chargeTotalBundles,
        completeBalance = completeBalance?.map(),
        endDate = endDate,
        extraBundles = extraBundles?.map(),
        productDescription = productDescription,
        additional = additional,
        productName = productName,
        renewalPrice = renewalPrice,
        rateBundles = rateBundles?.map(),
        startDate = startDate,
        rateChanged = rateChanged,
        productDetail = productDetail,
        productDetailNetflix = productDetailNetflix,
    )
}
