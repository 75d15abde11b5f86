package melbelia.entity

import json.JsonFieldName

import melbelia.entity.base.AppEntity

/**
 * JSON keys differ from property names; JsonFieldName supplies the wire keys.
 */
data class ZippingData(
    @JsonFieldName("pop_up") val popup: String,
    @JsonFieldName("action_stat_id") val actionId: String,
) : AppEntity()
