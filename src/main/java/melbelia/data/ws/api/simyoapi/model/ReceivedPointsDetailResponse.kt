package melbelia.data.ws.api.simyoapi.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.FuturePointsReceived

/**
 * Represents a Received Points Detail Response.
 */
data class ReceivedPointsDetailResponse(
    @SerializedName("msisdn_referred")
    val msisdnReferred: String? = null,
    @SerializedName("received_points")
    val receivedPoints: Float? = null,
    @SerializedName("date_consolidate")
    private val dateConsolidateStr: String? = null
) : AppApiResponse<FuturePointsReceived>() {

    /**
     * Get the date of consolidation.
     * @return The parsed consolidate date.
     */
    val dateConsolidate: Date? get() {
        var consolidateDate: Date? = null
        // A null or empty string skips parsing and yields null. A malformed date is logged and
        // also yields null, so reading this never throws.
        dateConsolidateStr?.takeIf { it.isNotEmpty() }?.run {
            try {
                // This parses afresh on each read. SimpleDateFormat is lenient by default, so an
                // out-of-range month rolls over rather than failing.
                consolidateDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return consolidateDate
    }

    /**
     * Map this model from API into UI model.
     * @return A mapped Object from [FuturePointsReceived].
     */
    override fun map(): FuturePointsReceived {
        // Missing points become 0.
        return FuturePointsReceived(
            msisdnReferred, receivedPoints ?: 0F, dateConsolidate
        )
    }
}
