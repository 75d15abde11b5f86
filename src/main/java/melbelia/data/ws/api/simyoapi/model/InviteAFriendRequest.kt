/*
 * Request body for invite-a-friend; mgmType is sent under the key mgm_type.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class InviteAFriendRequest(
    @SerializedName("mgm_type")
    val mgmType: Int,
    val msisdn: Long,
    val points: Long
)
