/*
 * Holds one billing cycle's consumption figures: balances, bundle groups, product details, and
 * start and end dates kept as strings. Every field is nullable or has a default, so a partly
 * filled record can still be built.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.base.AppEntity

data class ConsumptionsByCycle(
    val additionalConsumption: AdditionalConsumption? = null,
    val additionalRoamingConsumption: AdditionalConsumption? = null,
    val balance: Double = 0.0,
    val chargeTotalBundles: Double? = null,
    val completeBalance: CompleteBalance? = null,
    val endDate: String? = null,
    val extraBundles: ExtraBundles? = null,
    val productDescription: String? = null,
    @SerializedName("additional")
    val additional: Boolean? = false,
    val productName: String? = null,
    val renewalPrice: Double? = null,
    val rateBundles: RateBundles? = null,
    val startDate: String? = null,
    val rateChanged: Boolean? = null,
    val productDetail: ProductDetail? = null,
    val productDetailNetflix: ProductDetail? = null
) : AppEntity()
