/*
 * Groups the six limit and alarm sections of a response. Gson reads each one from its snake_case
 * JSON key into a LimitWarningSectionStatus.
 */
package melbelia.entity.config

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse

data class LimitWarningSections(
    @field:SerializedName("data_limit") val dataLimit: LimitWarningSectionStatus,
    @field:SerializedName("postpaid_alarm") val postpaidAlarm: LimitWarningSectionStatus,
    @field:SerializedName("prepaid_alarm") val prepaidAlarm: LimitWarningSectionStatus,
    @field:SerializedName("roaming_limit") val roamingLimit: LimitWarningSectionStatus,
    @field:SerializedName("total_limit") val totalLimit: LimitWarningSectionStatus,
    @field:SerializedName("voice_limit") val voiceLimit: LimitWarningSectionStatus
) : AppApiResponse<LimitWarningSections>() {
    /**
     * Builds a new instance from the same six section references, so the sections are shared with
     * this object rather than copied. Changing a section's var fields through either object shows
     * in both.
     */
    override fun map(): LimitWarningSections =
        LimitWarningSections(
            dataLimit,
            postpaidAlarm,
            prepaidAlarm,
            roamingLimit,
            totalLimit,
            voiceLimit
        )
}
