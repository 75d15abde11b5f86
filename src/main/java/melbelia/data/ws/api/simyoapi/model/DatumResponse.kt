/*
 * Holds one labelled entry with optional data, messages and voice sections, and map() converts it
 * into a Datum.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Datum

data class DatumResponse(
    @SerializedName("date_label") val dateLabel: String? = null,
    val data: DataResponse? = null,
    val messages: DataResponse? = null,
    val voice: DataResponse? = null
) : AppApiResponse<Datum>() {
    /**
     * Each nested DataResponse is mapped only when present, so an absent section stays null in the
     * Datum.
     */
    override fun map(): Datum =
        Datum(
            dateLabel,
            data?.map(),
            messages?.map(),
            voice?.map()
        )
}
