package melbelia.data.ws.api.simyoapi.model

import json.JsonFieldName

/**
 * msisdn is a Long here, whereas GraphsRequest sends it as a String.
 */
data class InviteAFriendRequest(
    @JsonFieldName("mgm_type")
    val mgmType: Int,
    val msisdn: Long,
    val points: Long
)
