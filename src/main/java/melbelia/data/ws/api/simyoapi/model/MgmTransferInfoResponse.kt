/*
 * Holds the JSON body of the transfer info response and turns it into an MgmTransferInfo entity
 * through map(). Gson fills the nullable properties by their serialized keys. map() copies most
 * values across unchanged, and only the two date strings go through parseStringToDate to become
 * Date objects. An absent or unparsable date therefore becomes null instead of making the mapping
 * fail.
 */
package melbelia.data.ws.api.simyoapi.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmTransferInfo

data class MgmTransferInfoResponse(
    @SerializedName("transfer_available")
    val transferAvailable: Boolean? = null,
    @SerializedName("transfer_end_date")
    val transferEndDate: String? = null,
    @SerializedName("transfer_init_date")
    val transferInitDate: String? = null,
    @SerializedName("transfer_limit")
    val transferLimit: String? = null,
    @SerializedName("un_monetized_piggyBank")
    val unmonetizedPiggyBank: Float? = null,
    @SerializedName("mgm_piggy_advice")
    val mgmPiggyAdvice: Boolean? = null,
    @SerializedName("is_transfer_in_progress")
    val isTransferInProgress: Boolean? = null,
    @SerializedName("new_mgm_piggyBank")
    val monetizedPiggyBank: Float? = null
) : AppApiResponse<MgmTransferInfo>() {

    /**
     * The transfer limit stays a string and both piggy bank amounts pass through as received.
     */
    override fun map(): MgmTransferInfo = MgmTransferInfo(
        transferAvailable = transferAvailable,
        transferEndDate = parseStringToDate(transferEndDate),
        transferInitDate = parseStringToDate(transferInitDate),
        transferLimit = transferLimit,
        unmonetizedPpiggyBank = unmonetizedPiggyBank,
        mgmPiggyAdvice = mgmPiggyAdvice,
        isTransferInProgress = isTransferInProgress,
        monetizedPpiggyBank = monetizedPiggyBank
    )

    // Tries a date-time format first, then a date-only format
    private fun parseStringToDate(dateString: String?): Date? {
        // A missing key yields null without trying either format.
        if (dateString == null) return null
        // New formatters are built on each call, so no SimpleDateFormat instance is shared between
        // calls; parsing follows the device's default locale.
        val formatWithTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formatWithoutTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // A value holding only the yyyy-MM-dd part throws in the first parse and succeeds in the
        // second.
        return try {
            formatWithTime.parse(dateString)
        } catch (e: ParseException) {
            try {
                formatWithoutTime.parse(dateString)
            } catch (e: ParseException) {
                // Input matching neither pattern is logged and mapped to null.
                e.printStackTrace()
                null
            }
        }
    }
}
