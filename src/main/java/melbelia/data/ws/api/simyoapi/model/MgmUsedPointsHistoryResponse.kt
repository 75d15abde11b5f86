/*
 * Receives the breakdown of used amounts from the JSON response and maps it field for field into
 * MgmUsedPointsHistoryInfo.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmUsedPointsHistoryInfo

/**
 * JSON keys ending in _points fill the properties named with Euros. Every property is nullable and
 * defaults to null when its key is absent.
 */
data class MgmUsedPointsHistoryResponse(
    @SerializedName("handset_purchase_points")
    val handsetPurchaseEuros: Float? = null,
    @SerializedName("invoice_discount_points")
    val invoiceDiscountEuros: Float? = null,
    @SerializedName("prepaid_balance_points")
    val prepaidBalanceEuros: Float? = null,
    @SerializedName("total_points")
    val totalEuros: Float? = null,
    @SerializedName("transfer_points")
    val transferEuros: Float? = null,
) : AppApiResponse<MgmUsedPointsHistoryInfo>() {

    /**
     * Nulls pass through to the entity unchanged.
     */
    override fun map() = MgmUsedPointsHistoryInfo(
        handsetPurchaseEuros = handsetPurchaseEuros,
        invoiceDiscountEuros = invoiceDiscountEuros,
        prepaidBalanceEuros = prepaidBalanceEuros,
        totalEuros = totalEuros,
        transferEuros = transferEuros,
    )
}
