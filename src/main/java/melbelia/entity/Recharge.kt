/*
 * Models a recharge read from JSON and groups recharges by month, deriving that month's number,
 * year and total amount.
 */
package melbelia.entity

import app.format.DateFormats
import app.ui.dialog.getMonthNumber
import app.ui.dialog.getYearNumber
import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity
import java.text.ParseException

data class Recharge(
    val date: String?,
    @SerializedName("amount", alternate = ["fee"])
    val amount: String?,
    val type: String?,
    val threshold: String?,
    @SerializedName("is_automatic_recharge") val isAutomaticRecharge: Boolean?
) : AppEntity() {
    data class MonthlyBreakdown(val date: String, val recharges: List<Recharge>) : AppEntity() {
        /**
         * Gives -1 when parsing yields null.
         */
        val month get() = date
            .let { DateFormats.yearMonthSlashFormat.parse(it) }?.getMonthNumber() ?: -1

        @get:Throws(ParseException::class)
        val year get() = date
            .let { DateFormats.yearMonthSlashFormat.parse(it) }?.getYearNumber() ?: -1

        /**
         * Null amounts add zero, so "10.5", null and "2" total 12.5.
         */
        val total: Float get() = recharges.fold(0f) { sum, recharge -> sum + (recharge.amount?.toFloat() ?: 0f) }
    }
}
