package melbelia.entity.config

import json.JsonFieldName
import melbelia.data.ws.api.base.model.AppApiResponse

/**
 * Each section is read from the snake_case JSON key named in its annotation.
 */
data class LimitWarningSections(
    @field:JsonFieldName("data_limit") val dataLimit: LimitWarningSectionStatus,
    @field:JsonFieldName("postpaid_alarm") val postpaidAlarm: LimitWarningSectionStatus,
    @field:JsonFieldName("prepaid_alarm") val prepaidAlarm: LimitWarningSectionStatus,
    @field:JsonFieldName("roaming_limit") val roamingLimit: LimitWarningSectionStatus,
    @field:JsonFieldName("total_limit") val totalLimit: LimitWarningSectionStatus,
    @field:JsonFieldName("voice_limit") val voiceLimit: LimitWarningSectionStatus
) : AppApiResponse<LimitWarningSections>() {
    /**
     * Returns a new instance that holds the same section objects, so changing active, value or
     * pending through one instance shows in the other.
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
