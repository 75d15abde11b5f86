/*
 * Holds the invite-a-friend summary decoded from JSON, where Gson fills each property from the
 * snake_case key in its @SerializedName, and turns it into the InviteAFriend entity through map().
 * The scalar values are passed across as they are, so point and MB amounts stay strings while
 * counts and limits stay Longs. Each of the four history lists is converted item by item with that
 * item's own map() and then made mutable. A missing list stays null rather than becoming empty.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.InviteAFriend

data class InviteAFriendResponse(
    @SerializedName("conditions_date") val conditionsDate: String? = null,
    @SerializedName("received_points") val receivedPoints: String? = null,
    @SerializedName("used_points") val usedPoints: String? = null,
    @SerializedName("total_available_points") val totalAvailablePoints: String? = null,
    @SerializedName("received_mb") val receivedMB: String? = null,
    @SerializedName("used_mb") val usedMB: String? = null,
    @SerializedName("total_available_mb") val totalAvailableMB: String? = null,
    @SerializedName("recommended_this_month") val recommendedThisMonth: Long? = null,
    @SerializedName("recommended_this_year") val recommendedThisYear: Long? = null,
    @SerializedName("pending_this_month") val pendingThisMonth: Long,
    @SerializedName("pending_this_year") val pendingThisYear: Long,
    @SerializedName("monthly_limit") val monthlyLimit: Long,
    @SerializedName("annual_limit") val annualLimit: Long,
    @SerializedName("received_points_info") val receivedPointsInfo: List<ReceivedPointsInfoResponse>? = null,
    @SerializedName("used_points_info") val usedPointsInfo: List<UsedPointsInfoResponse>? = null,
    @SerializedName("received_mbs_info") val receivedMbsInfo: List<ReceivedMbsInfoResponse>? = null,
    @SerializedName("used_mbs_info") val usedMbsInfo: List<UsedMbsInfoResponse>? = null
) : AppApiResponse<InviteAFriend>() {
    override fun map(): InviteAFriend {
        // Because of the ?. chains, a null list yields null, while an empty list yields a new
        // empty mutable list.
        return InviteAFriend(
            conditionsDate = conditionsDate,
            receivedPoints = receivedPoints,
            usedPoints = usedPoints,
            totalAvailablePoints = totalAvailablePoints,
            receivedMB = receivedMB,
            usedMB = usedMB,
            totalAvailableMB = totalAvailableMB,
            recommendedThisMonth = recommendedThisMonth,
            recommendedThisYear = recommendedThisYear,
            pendingThisMonth = pendingThisMonth,
            pendingThisYear = pendingThisYear,
            monthlyLimit = monthlyLimit,
            annualLimit = annualLimit,
            receivedPointsInfo = receivedPointsInfo?.map { it.map() }?.toMutableList(),
            usedPointsInfo = usedPointsInfo?.map { it.map() }?.toMutableList(),
            receivedMbsInfo = receivedMbsInfo?.map { it.map() }?.toMutableList(),
            usedMbsInfo = usedMbsInfo?.map { it.map() }?.toMutableList(),
        )
    }

}
