package melbelia.entity

import com.google.gson.annotations.SerializedName

import melbelia.entity.base.AppEntity

/**
 * JSON keys differ from property names; SerializedName supplies the wire keys.
 */
data class ZippingData(
    @SerializedName("pop_up") val popup: String,
    @SerializedName("action_stat_id") val actionId: String,
) : AppEntity()
