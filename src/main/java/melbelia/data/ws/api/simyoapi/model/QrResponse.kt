/*
 * Reads an optional "qr_url" from JSON and maps it to QrImgageStatus.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.QrImgageStatus

data class QrResponse (
    @field:SerializedName("qr_url") val qrUrl: String? = null
) : AppApiResponse<QrImgageStatus>() {

    /**
     * Passes qrUrl through unchanged, including null when the key is absent.
     */
    override fun map(): QrImgageStatus {
        return QrImgageStatus(qrUrl)
    }
}
