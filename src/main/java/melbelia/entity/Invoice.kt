/*
 * Holds one billing invoice as Gson maps it from JSON, with @SerializedName linking each
 * snake_case key to a property. A companion list gives six ready-built invoices, and a computed
 * flag tells whether any charge is still owed.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

/**
 * The amount fields are Floats, so they carry binary floating-point rounding.
 */
data class Invoice(
    @SerializedName("invoice_id")
    val id: String,
    @SerializedName("invoice_number")
    val number: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("charge")
    val amount: Float,
    @SerializedName("pending_charge")
    val pendingAmount: Float
) : AppEntity() {

    companion object {
        /**
         * Six monthly invoices, ordered from the newest period to the oldest. Only Invoice3 (3.5
         * of 19.6) and Invoice5 (all 12.8) have a pendingAmount above zero, so those two are the
         * only ones where pending is true.
         */
        val FAKE_INVOICES = listOf(
            Invoice(
                id = "Invoice1",
                number = "Invoice1",
                startDate = "2022-11-01",
                endDate = "2022-11-30",
                amount = 40.0F,
                pendingAmount = 0.0F
            ),
            Invoice(
                id = "Invoice2",
                number = "Invoice2",
                startDate = "2022-10-01",
                endDate = "2022-10-31",
                amount = 35.2F,
                pendingAmount = 0.0F
            ),
            Invoice(
                id = "Invoice3",
                number = "Invoice3",
                startDate = "2022-09-01",
                endDate = "2022-09-30",
                amount = 19.6F,
                pendingAmount = 3.5F
            ),
            Invoice(
                id = "Invoice4",
                number = "Invoice4",
                startDate = "2022-08-01",
                endDate = "2022-08-31",
                amount = 21.0F,
                pendingAmount = 0.0F
            ),
            Invoice(
                id = "Invoice5",
                number = "Invoice5",
                startDate = "2022-07-01",
                endDate = "2022-07-31",
                amount = 12.8F,
                pendingAmount = 12.8F
            ),
            Invoice(
                id = "Invoice6",
                number = "Invoice6",
                startDate = "2022-06-01",
                endDate = "2022-06-30",
                amount = 9.95F,
                pendingAmount = 0.0F
            )
        )
    }

    /**
     * Derived on each access and not serialized as a field. A pendingAmount of 3.5 gives true,
     * while 0.0 or any negative value gives false.
     */
    val pending: Boolean
        get() = pendingAmount > 0.0F
}
