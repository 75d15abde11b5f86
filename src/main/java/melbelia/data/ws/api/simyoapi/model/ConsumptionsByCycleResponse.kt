/*
 * Models the per-cycle consumption summary decoded from JSON, including nested responses for
 * bundles, balances and additional consumption. map() builds the ConsumptionsByCycle entity from
 * it. Each nested response is mapped through its own map() only when present, so a missing block
 * becomes null rather than an error. The two product detail fields go to the entity unmapped.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ConsumptionsByCycle

data class ConsumptionsByCycleResponse(
    @field:SerializedName("additional_consumption") val additionalConsumption: AdditionalConsumptionResponse? = null,
    @field:SerializedName("additional_roaming_consumption")
    val additionalRoamingConsumption: AdditionalConsumptionResponse? = null,
    val balance: Double? = null,
    @field:SerializedName("charge_total_bundles") val chargeTotalBundles: Double? = null,
    @field:SerializedName("complete_balance") val completeBalance: CompleteBalanceResponse? = null,
    @field:SerializedName("end_date") val endDate: String? = null,
    @field:SerializedName("extra_bundles") val extraBundles: ExtraBundlesResponse? = null,
    @field:SerializedName("product_description") val productDescription: String? = null,
    @field:SerializedName("additional") val additional: Boolean? = false,
    @field:SerializedName("product_name") val productName: String? = null,
    @field:SerializedName("renewal_price") val renewalPrice: Double? = null,
    @field:SerializedName("rate_bundles") val rateBundles: RateBundlesResponse? = null,
    @field:SerializedName("start_date") val startDate: String? = null,
    @field:SerializedName("rate_changed") val rateChanged: Boolean? = null,
    @field:SerializedName("product_detail") val productDetail: ProductDetail? = null,
    @field:SerializedName("product_detail_netflix") val productDetailNetflix: ProductDetail? = null,
) : AppApiResponse<ConsumptionsByCycle>() {

    /**
     * balance is the only value given a fallback here, so a missing balance maps to 0.0. Every
     * other scalar passes through as received and may be null, for example an absent renewal_price
     * yields a null renewalPrice.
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
