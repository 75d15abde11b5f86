package melbelia.data.ws.api.simyoapi.model

import q5.c_2

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmUsedPointsHistoryInfo

/**
 * The JSON keys say "points" but the fields are named Euros. Values pass through map() unchanged,
 * so any missing key stays null.
 */
data class MgmUsedPointsHistoryResponse(
    @c_2("handset_purchase_points")
    val handsetPurchaseEuros: Float? = null,
    @c_2("invoice_discount_points")
    val invoiceDiscountEuros: Float? = null,
    @c_2("prepaid_balance_points")
    val prepaidBalanceEuros: Float? = null,
    @c_2("total_points")
    val totalEuros: Float? = null,
    @c_2("transfer_points")
    val transferEuros: Float? = null,
) : AppApiResponse<MgmUsedPointsHistoryInfo>() {

    override fun map() = MgmUsedPointsHistoryInfo(
        handsetPurchaseEuros = handsetPurchaseEuros,
        invoiceDiscountEuros = invoiceDiscountEuros,
        prepaidBalanceEuros = prepaidBalanceEuros,
        totalEuros = totalEuros,
        transferEuros = transferEuros,
    )
}
