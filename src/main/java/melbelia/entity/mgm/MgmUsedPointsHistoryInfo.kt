/*
 * Splits used euros by purpose alongside a total field, all nullable floats defaulting to null.
 */
package melbelia.entity.mgm

data class MgmUsedPointsHistoryInfo (
        val handsetPurchaseEuros: Float? = null,
        val invoiceDiscountEuros: Float? = null,
        val prepaidBalanceEuros: Float? = null,
        val totalEuros: Float? = null,
        val transferEuros: Float? = null
)
