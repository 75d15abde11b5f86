package melbelia.entity.config

import json.JsonFieldName
import melbelia.entity.base.AppEntity

/**
 * Settings for one limit or alarm. Only active, value and pending can be changed after creation.
 */
data class LimitWarningSectionStatus(
    var active: Boolean,
    @field:JsonFieldName("combo_list") val comboList: List<Int>,
    val name: String,
    var value: Int,
    var pending: Boolean
) : AppEntity()
