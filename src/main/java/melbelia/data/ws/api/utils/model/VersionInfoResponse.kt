/*
 * Carries the minimum and recommended Android app versions read from the server and maps them into
 * a VersionInfo entity.
 */
package melbelia.data.ws.api.utils.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.VersionInfo

open class VersionInfoResponse(
    @SerializedName("app_min_version_android")
    val appMinVersionAndroid: Int,

    @SerializedName("app_recommended_version_android")
    val appRecommendedVersionAndroid: Int,
) : AppApiResponse<VersionInfo>() {

    /**
     * Both integers are copied as-is into the entity.
     */
    override fun map(): VersionInfo {
        return VersionInfo(
            appMinVersionAndroid = appMinVersionAndroid,
            appRecommendedVersionAndroid = appRecommendedVersionAndroid
        )
    }
}
